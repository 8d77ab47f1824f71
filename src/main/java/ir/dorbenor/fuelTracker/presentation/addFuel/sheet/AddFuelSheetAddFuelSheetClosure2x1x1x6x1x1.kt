/*
 * Returns a composable lambda that draws a 45dp box with rounded corners and a light grey border,
 * holding a row with the current date text and a drop-down icon. Because the lambda reads
 * dateValueDelegate.value while composing, a change to that state recomposes the field with the
 * new text. The text is drawn in black when the date is non-empty and in light grey otherwise. A
 * click anywhere in the row runs the focus and calendar steps below in a fixed order.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/**
 * Date field of the add fuel sheet; tapping it clears focus and opens the calendar sheet.
 */
fun AddFuelSheetAddFuelSheetClosure2x1x1x6x1x1(
    focusManager: FocusManager,
    isCalendarSheetVisible: (Boolean) -> Unit,
    dateValueDelegate: MutableState<String>,
): @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, LocalColors.current.iGreyLightPlate, shape = RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.CenterStart
        ) {

            // The row fills the whole box, so the entire field is clickable. Weights of 9 and 1
            // give the date text nine tenths of the width and the icon one tenth.
            Row(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .padding(8.dp, 0.dp)
                    // click without ripple indication
                    .composed {
                        // composed is needed so that remember can run inside the modifier, which
                        // keeps one interaction source across recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Focus is cleared first so that no text input stays focused while the
                            // calendar sheet is open.
                            focusManager.clearFocus()
                            // Only asks for the sheet to be shown; its visibility state belongs to
                            // the caller.
                            isCalendarSheetVisible(true)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    RTLText(
                        text = dateValueDelegate.value,
                        modifier = Modifier
                            .weight(9f)
                            .padding(8.dp, 0.dp, 0.dp, 0.dp),
                        color = if (!dateValueDelegate.value.isNullOrEmpty()) LocalColors.current.iBlack else LocalColors.current.iGreyLight
                    )

                    Image(
                        painterResource(R.drawable.drop_down),
                        "service_type_drop_down",
                        modifier = Modifier.weight(1f)
                    )
                }
            )
        }
}

/*
 * Produces the composable content of the service-type sheet's header, a full-width row with 16dp
 * horizontal padding. The title sits at one edge and a close icon at the other, because
 * SpaceBetween pushes the two children apart while both stay vertically centred. Tapping the icon
 * calls onCloseClicked without a ripple.
 */
package ir.dorbenor.carService.presentation.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

internal fun ServiceTypesSheetServiceTypeSheetHeaderClosure1x1(
    title: String,
    // Change flags of the enclosing composable call
    dirty: Int,
    onCloseClicked: () -> Unit
): @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Colour and style are read from the theme's composition locals, so they follow
            // whichever theme provider encloses this content.
            RTLText(
                text = title,
                color = LocalColors.current.iGreyDarkest,
                style = LocalTypography.current.contentSemiBold
            )
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "close",
                modifier = Modifier.composed {
                    // Modifier.composed is needed because remember can only run in a composable
                    // context, and it gives each element that uses this modifier its own
                    // interaction source.
                    clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null, onClick = { onCloseClicked() }
                    )
                },
                tint = LocalColors.current.iGreyDarkest
            )
        }
}

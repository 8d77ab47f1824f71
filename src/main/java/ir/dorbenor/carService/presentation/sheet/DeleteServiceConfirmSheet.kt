/*
 * Shows a bottom sheet that asks the user to confirm deleting the current car service, with the
 * car's license shown under the question. BottomSheetTemplate shows or hides the sheet from
 * isVisible and sends taps outside it to onOutsidePressed. Inside, a full-height column spreads
 * the question, the license and a row of two buttons from top to bottom. The filled button runs
 * the suspend onDeleteConfirmClicked, and the outlined button calls onOutsidePressed, so declining
 * and tapping outside do the same thing.
 */
package ir.dorbenor.carService.presentation.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalTypography

/**
 * The BoxScope receiver means this can only be called inside a Box. The sheet never changes
 * isVisible itself, so the caller must hide it after a confirm or a dismiss.
 */
@Composable
fun BoxScope.DeleteServiceConfirmSheet(
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    /* Data */
    carServiceModel: CarServiceModel,
    onDeleteConfirmClicked: suspend () -> Unit,
    ){
    // The wrapper is remembered with onOutsidePressed as its key, so a new lambda is made only
    // when the caller passes a different callback.
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = remember(onOutsidePressed) { { onOutsidePressed() } },
    ){
        // This one 8 dp value pads the text, the license and both buttons.
        val padding = 8.0.dp
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(16.0.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RTLText(
                text = "آیا از حذف سرویس جاری اطمینان دارید؟",
                modifier = Modifier.padding(padding),
                style = LocalTypography.current.content
                )
            // The !! throws a NullPointerException whenever this content is composed for a model
            // whose license is null.
            LicenseComponent(
                carServiceModel.license!!,
                modifier = Modifier.padding(padding),
                size = LicenseSize.Small,
                style = LicenseStyle.Minimal,
            )
            
            // Giving each button weight(1f) splits the row's width equally between the two.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // This click lambda calls a suspend function, so CustomFillButton's onClick must
                // accept a suspend lambda.
                CustomFillButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(padding),
                    onClick = { onDeleteConfirmClicked() },
                    text = "بله"
                )
                CustomOutlinedButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(padding),
                    onClick = { onOutsidePressed() },
                    text = "خیر",
                )
            }
        }
    }
}

/*
 * Shows a bottom-sheet confirmation that asks whether to delete one license plate, then shows that
 * plate and a row with a delete button and a cancel button. The caller controls visibility through
 * isVisible. Tapping outside the sheet and pressing cancel both call onOutsidePressed, so
 * dismissing and cancelling behave the same. Only the delete button calls onDeleteCar, which is
 * passed on unchanged as a suspend callback.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The BoxScope receiver means this can only be called inside a Box, where BottomSheetTemplate is
 * expected to place itself.
 */
@Composable
fun BoxScope.DeleteCarSheet(
    isVisible: Boolean,
    license: String?,
    onOutsidePressed: () -> Unit,
    onDeleteCar: suspend () -> Unit,
) {
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed
    ) {

        // The fixed 242dp height uses SpaceBetween, so after the 40+16+24dp spacers and the 80dp
        // button row (160dp in all), the leftover height is spread between the children rather
        // than packed at the top.
        Column(
            modifier = Modifier.height(242.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(40.dp))

            RTLText(
                text = "آیا از حذف پلاک زیر اطمینان دارید؟",
                modifier = Modifier.fillMaxWidth(),
                style = LocalTypography.current.licenseCharacter
            )

            Spacer(modifier = Modifier.height(16.dp))

            LicenseComponent(
                license = license!!,
                modifier = Modifier,
                size = LicenseSize.Small,
                style = LicenseStyle.Minimal,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The 1dp grey border outlines the full-width button strip, which is a fixed 80dp
            // tall.
            Row(
                modifier = Modifier.Companion
                    .height(80.dp)
                    .fillMaxWidth()
                    .border(BorderStroke(1.dp, LocalColors.current.iGreySmooth)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(modifier = Modifier.height(20.dp))

                // The weights are equal, so the two buttons split the row width evenly, and the
                // mirrored 20dp/6dp padding leaves a 12dp gap between them.
                CustomOutlinedButton(
                    modifier = Modifier.weight(1f).padding(start = 20.dp, end = 6.dp),
                    text = "حذف",
                    textStyle = LocalTypography.current.licenseCharacter,
                    color = LocalColors.current.iRedLight,
                    onClick = onDeleteCar
                )

                CustomOutlinedButton(
                    modifier = Modifier.Companion.weight(1f).padding(start = 6.dp, end = 20.dp),
                    text = "انصراف",
                    textStyle = LocalTypography.current.licenseCharacter,
                    color = LocalColors.current.iGreenRest,

                    onClick = { onOutsidePressed() }
                )

                Spacer(modifier = Modifier.Companion.height(20.dp))
            }
        }
    }
}

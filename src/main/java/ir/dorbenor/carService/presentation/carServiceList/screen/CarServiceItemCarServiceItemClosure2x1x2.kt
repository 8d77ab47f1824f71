/*
 * Returns a composable lambda for one car service item that reads remindAt when it runs and emits
 * nothing when that is null. Otherwise it lays out one full-width row with a fixed label followed
 * by the reminder date. The date text comes from the caller's converter, applied to the raw
 * remindAt string. Both texts share the small content style in the theme's dark grey.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

// Shows the reminder date of the service, only when one is set.
fun CarServiceItemCarServiceItemClosure2x1x2(
    carServiceModel: CarServiceModel,
    convertGregorianToPersianDate: (String) -> String
): @Composable () -> Unit = {
        carServiceModel.remindAt?.let {
            // Padding comes from the theme dimensions: large horizontally, small vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalDimensions.current.paddingLarge,
                        vertical = LocalDimensions.current.paddingSmall
                    )
            ) {
                RTLText(
                    text = "زمان یادآوری سرویس شما : ",
                    style = LocalTypography.current.contentSmall.copy(
                        color = LocalColors.current.iGreyDark,
                    ),
                )
                // The converter runs each time this lambda composes, and its output is shown
                // unchanged.
                RTLText(
                    text = convertGregorianToPersianDate(it),
                    style = LocalTypography.current.contentSmall.copy(
                        color = LocalColors.current.iGreyDark
                    ),
                )
            }
        }
}

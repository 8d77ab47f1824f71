/*
 * Builds a content lambda for an animated visibility slot. The lambda draws a full-width bordered
 * row holding one fill button, and that button asks the view model to show the add-new sheet.
 * Everything inside is laid out right to left because the layout direction is overridden for the
 * whole subtree.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel

// Fuel add sheet content
fun FuelTrackerListScreenFuelTrackerListScreenClosure2x2x1(viewModel: FuelTrackerViewModel): @Composable (AnimatedVisibilityScope) -> Unit = { scope ->
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl){
            // Modifier order matters here. The grey 1dp border is drawn at the outer edge, then
            // 20dp of padding is applied, so the white background only fills the area inside that
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        BorderStroke(
                            1.dp,
                            color = LocalColors.current.iGreyD9
                        )
                    )
                    .padding(20.dp)
                    .background(LocalColors.current.iWhite),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // With a single child and SpaceBetween, the button sits at the start of the row,
                // which is the right edge under the right-to-left direction set above. A click
                // only sets the add-new sheet flag to true, and whatever observes that flag reacts
                // to it.
                CustomFillButton(
                    text = "ثبت بنزین",
                    onClick = {
                        viewModel.setAddNewSheetVisibility(true)
                    }
                )
            }
        }
}

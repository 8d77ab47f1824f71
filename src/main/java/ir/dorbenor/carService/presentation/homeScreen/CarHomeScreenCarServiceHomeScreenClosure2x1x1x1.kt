/*
 * Returns a LazyListScope builder for the car home screen: a first item holding the selected car's
 * header, then one tile per entry of items. The header appears only when carsInfo has a first car,
 * and tapping it calls onCarSheetClick without a ripple.
 */
package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.model.CarServiceHomeScreenItemInfo
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

// The car file's list (missing from the first commit): the current car's header, whose tap opens the car
// selection sheet, slid in from above, then a tile per car-file item.
internal fun CarHomeScreenCarServiceHomeScreenClosure2x1x1x1(
    items: List<CarServiceHomeScreenItemInfo>,
    uiState: State<CarHomeServiceUiState>,
    density: Density,
    onCarSheetClick: () -> Unit,
): LazyListScope.() -> Unit = {
    item {
        // The first part of carsInfo is the current car, and it may be null.
        val car = uiState.value.carsInfo.first
        // Slides in vertically, with an initial offset computed from density by the helper
        // closure; while car is null, nothing is shown.
        AnimatedVisibility(
            visible = car != null,
            enter = slideInVertically(initialOffsetY = CarHomeScreenCarServiceHomeScreenClosure2x1x1x1x1x1x2x1x2x1x1(density)),
        ) {
            // composed runs the click factory in composition, so it can remember its own state for
            // each header.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .composed(factory = CarHomeScreenCarServiceHomeScreenInvokeLambda1InlinedNoRippleClickableClosure2x1x1x1x1x1x2x1x2x2x1(onCarSheetClick)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Safe calls are still needed: AnimatedVisibility keeps this content composed
                // during the exit animation, after car has become null.
                LicenseComponent(license = car?.license, size = LicenseSize.Small, style = LicenseStyle.Minimal)
                // The title falls back to an empty string and uses the semibold content style,
                // recoloured with the theme's blue.
                RTLText(
                    text = car?.title.orEmpty(),
                    style = LocalTypography.current.contentSemiBold.copy(color = LocalColors.current.iBlue),
                )
            }
        }
    }
    items(items.size) { index ->
        CarServiceHomeScreenItem(items[index], Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

/*
 * Builds a lazy-list item lambda that shows the given car's license plate, centred in a full-width
 * box 72 dp tall and filled with the theme's border colour.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.theme.LocalColors

// License plate item of the add-fuel sheet
fun AddFuelSheetAddFuelSheetClosure2x1x1x2(
    currentLicense: Car
): @Composable (LazyItemScope) -> Unit = { scope ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .fillMaxWidth()
                .background(LocalColors.current.iBorderColor),
            contentAlignment = Alignment.Center
        ) {
            // Only the car's license value is read here. The plate is always drawn small and in
            // the minimal style, whatever car is passed in.
            LicenseComponent(
                license = currentLicense.license,
                size = LicenseSize.Small,
                style = LicenseStyle.Minimal,
            )
        }
}

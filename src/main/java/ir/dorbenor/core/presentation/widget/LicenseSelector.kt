/*
 * Shows the selected car's license as a single centered LicenseComponent inside a full-width row
 * padded 16dp on every side.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle

@Composable
fun LicenseSelector(
    currentSelectedCar: Car,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth and padding are chained onto the caller's modifier, so the caller's own
    // settings apply first.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only the license comes from the car; size and style are fixed to Large and Realistic.
        LicenseComponent(
            license = currentSelectedCar.license,
            size = LicenseSize.Large,
            style = LicenseStyle.Realistic,
        )
    }

}

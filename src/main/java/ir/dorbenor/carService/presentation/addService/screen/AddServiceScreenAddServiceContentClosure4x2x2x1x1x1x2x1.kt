/*
 * Produces composable content for a centred, full-width row. The row holds a drop-down arrow, a 12
 * dp gap and a minimal, medium-sized license plate for the first car in the UI state. Because
 * uiState.value is read inside the lambda, the row recomposes whenever that state changes.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent

fun AddServiceScreenAddServiceContentClosure4x2x2x1x1x1x2x1(
    uiState: State<AddServiceUiState>
): @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.drop_down),
                contentDescription = "drop down"
            )
            // Below, the safe call on carInfo.first passes a null license whenever the state holds
            // no first car.
            Spacer(Modifier.width(12.dp))
            //license
            LicenseComponent(
                license = uiState.value.carInfo.first?.license,
                style = LicenseStyle.Minimal,
                size = LicenseSize.Medium
            )
        }
}

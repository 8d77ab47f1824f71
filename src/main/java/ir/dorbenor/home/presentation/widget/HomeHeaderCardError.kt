/*
 * Fills the whole card with a centred column holding the error message from the car-list state, or
 * a fixed fallback text when there is none, with a refresh icon below it. A tap anywhere in the
 * column calls fetchCarsCallback, so the caller decides how the list is fetched again.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun HomeHeaderCardError(
    carList: UiState<List<Car>, ApiErrorBody>,
    fetchCarsCallback: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            // Clickable without a ripple indication
            .composed {
                // remember inside composed gives each use of this modifier its own interaction
                // source, kept across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { fetchCarsCallback() }
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // If error or its message is null, the fixed fallback text is shown, so the view never
        // renders an empty label.
        RTLText(
            text = carList.error?.message ?: "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
            style = LocalTypography.current.contentSmall
        )
        // A null contentDescription makes accessibility services skip the icon, leaving the text
        // above as the only spoken content.
        Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null)
    }
}

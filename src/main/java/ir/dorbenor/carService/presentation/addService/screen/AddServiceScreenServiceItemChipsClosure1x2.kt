package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText

/** Chip content showing the service name. */
fun AddServiceScreenServiceItemChipsClosure1x2(
  selectedService: Pair<String, Boolean>,
): @Composable (RowScope) -> Unit = { scope ->
        RTLText(
          text = selectedService.first,
        )
}

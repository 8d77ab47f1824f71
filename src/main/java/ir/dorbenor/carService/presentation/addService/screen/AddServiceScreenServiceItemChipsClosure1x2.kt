package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText

/** Chip content showing the service name. */
class AddServiceScreenServiceItemChipsClosure1x2(
  private val selectedService: Pair<String, Boolean>,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        RTLText(
          text = selectedService.first,
        )
    }
}

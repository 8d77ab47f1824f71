/*
 * Lazy-list item content that draws a license selector for the first entry of the UI state's cars
 * info and turns taps on it into the supplied press callback. Because it reads the state's value
 * during composition, a change to that entry recomposes the item.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.LicenseSelector
import ir.dorbenor.debts.presentation.model.DebtsUiState

class DebtsScreenDebtsScreenClosure2x2x1x2x1x1(
    private val uiState: State<DebtsUiState>,
    private val onLicenseSelectorPressed: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // When first is null, the item emits nothing at all.
        uiState.value.carsInfo.first?.let {
            LicenseSelector(
                it,
                Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    // clickable without ripple indication
                    .composed {
                        // The remembered interaction source survives recomposition, and a null
                        // indication means taps show no visual feedback.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onLicenseSelectorPressed() }
                        )
                    }
            )
        }
    }
}

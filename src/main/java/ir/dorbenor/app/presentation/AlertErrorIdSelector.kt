/*
 * Gives each lazy-list alert row a key: the errorId at that index in the current uiState.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.State

class AlertErrorIdSelector(
    val uiState: State<DorbenorAppUiState>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): String {
        return uiState.value.alertItems[index].errorId
    }
}

/*
 * A focus-change callback: whenever the state reports focus, it scrolls the requester's element
 * into view, and losing focus does nothing.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
private data class BringIntoViewOnFocus(
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) :
    (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // bringIntoView is a suspend call, so it runs in a coroutine launched from the given
            // scope.
            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}

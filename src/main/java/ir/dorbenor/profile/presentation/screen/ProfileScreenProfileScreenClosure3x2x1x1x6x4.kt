/*
 * Scrolls into view on focus: a focused state launches a coroutine in the supplied scope that
 * calls bringIntoView. Unfocus events are ignored, exactly as in the x6x1 handler.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class ProfileScreenProfileScreenClosure3x2x1x1x6x4(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // Every focus gain starts a fresh coroutine, and earlier launches are not cancelled
            // here.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}

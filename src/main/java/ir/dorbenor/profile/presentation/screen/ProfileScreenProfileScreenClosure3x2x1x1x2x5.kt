package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Brings the field into view once it is focused.
 *
 * @property coroutineScope CoroutineScope for focus management.
 * @property bringIntoViewRequester BringIntoViewRequester for keyboard visibility.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ProfileScreenProfileScreenClosure3x2x1x1x2x5(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // Only gaining focus acts, and losing focus does nothing. bringIntoView suspends, so
            // it runs in a coroutine that ends when coroutineScope is cancelled.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}

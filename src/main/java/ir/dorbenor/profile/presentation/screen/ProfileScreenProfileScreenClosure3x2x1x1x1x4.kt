/*
 * Focus-change handler with the same behaviour as ProfileScreenProfileScreenClosure3x2x1x1x1x1:
 * gaining focus scrolls the requester's element into view, losing it is ignored.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class ProfileScreenProfileScreenClosure3x2x1x1x1x4(
    val coroutineScope: CoroutineScope,
    val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            // The scroll is launched rather than awaited because bringIntoView suspends and this
            // callback cannot.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}

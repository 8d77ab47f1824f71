/*
 * Wraps a BringIntoViewRequester as a suspend function of a CoroutineScope. Invoking it asks the
 * requester to scroll its attached content into view and ignores the scope argument.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class AddUpdateCarSheetAddUpdateCarSheetOnInputFocusEventClosure1x1(
    private val bringIntoViewRequester: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }
}

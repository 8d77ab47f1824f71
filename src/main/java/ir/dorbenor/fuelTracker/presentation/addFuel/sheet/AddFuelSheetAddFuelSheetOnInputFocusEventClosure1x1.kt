/*
 * A suspend closure that asks bringIntoViewRequester to scroll its attached content into view and
 * returns once the request completes; the CoroutineScope argument is not read.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class AddFuelSheetAddFuelSheetOnInputFocusEventClosure1x1(
    private val bringIntoViewRequester: BringIntoViewRequester
): (suspend (CoroutineScope) -> Unit) {

    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }

}

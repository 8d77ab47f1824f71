/*
 * A suspend callable that animates the held LazyListState to item index 3 with zero pixel offset,
 * ignoring its scope argument.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class AddUpdateCarSheetAddUpdateCarSheetOnScrollToEndClosure1x1(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(3, 0)
    }
}

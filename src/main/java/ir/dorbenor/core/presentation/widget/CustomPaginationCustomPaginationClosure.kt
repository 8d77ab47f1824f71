/*
 * Watches a lazy list's first visible index and requests the next page as scrolling nears the last
 * fetched one. The class is itself a suspend (CoroutineScope) function, and invoking it suspends
 * while collecting until its coroutine is cancelled.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CustomPaginationCustomPaginationClosure(
    val listState: LazyListState,
    val coroutineScope: CoroutineScope,
    val items: MutableState<List<Any>>,
    val maxCount: MutableState<Int>,
    val lastPageFetched: MutableState<Int>,
    val fetchNextPage: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests the next page once the first visible item reaches the last fetched page (10 items per page)
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { itemIndex ->
                if (items.value.size < maxCount.value && (
                            (itemIndex / 10) >= (lastPageFetched.value - 1) ||
                                    lastPageFetched.value == 0
                            )
                ) {
                    // The fetch runs in its own coroutine so collection keeps running while the
                    // page loads. For example, with lastPageFetched 3, index 20 gives 20/10 = 2 >=
                    // 2 and fetches, while index 19 gives 1 and waits.
                    coroutineScope.launch {
                        fetchNextPage()
                    }
                }
            }
    }
}

/*
 * Shows a lazily paged list that asks its caller for one page at a time and appends each result.
 * The remembered states (items, maxCount, lastPageFetched and errorMessage) are shared by
 * fetchNextPage, by the effect that runs CustomPaginationCustomPaginationClosure on the list
 * state, and by the LazyColumn. The LazyColumn reads them to choose between rows, a loading row, a
 * retry row and the empty content.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

// Stand-in: the first commit holds only pieces of this paged list (CustomPaginationCustomPaginationClosure,
// ComposableSingletonsCustomPaginationKt and the *InlinedCustomPaginationClosure* classes of its callers).
// loadMore fetches one page (1, 2, ...); a page of fewer than 10 items ends the list. While more may come a loading item is
// shown; a failed page shows its message with a retry button; isEmpty is drawn when the first page is empty.
@Composable
fun <T : Any> CustomPagination(
    loadMore: suspend (page: Int) -> DataResult<List<T>>,
    modifier: Modifier = Modifier,
    itemHorizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    isEmpty: @Composable BoxScope.() -> Unit = {},
    onItemClicked: (T) -> Unit = {},
    itemContent: @Composable LazyItemScope.(item: T) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // Held as List<Any> and cast back to T for each row; only loadMore's results are ever
    // appended, so every element is a T.
    val items = remember { mutableStateOf<List<Any>>(emptyList()) }
    // Int.MAX_VALUE stands for an unknown total. It drops to the real count once a short page
    // arrives: pages of 10, 10 and 3 set it to 23.
    val maxCount = remember { mutableStateOf(Int.MAX_VALUE) }
    // Starts at 0 and is raised before each call, so the first request is for page 1.
    val lastPageFetched = remember { mutableStateOf(0) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()

    val fetchNextPage: suspend () -> Unit = {
        lastPageFetched.value++
        when (val result = loadMore(lastPageFetched.value)) {
            is DataResult.Error -> {
                // Rolled back so a retry asks for the same page again instead of skipping it.
                lastPageFetched.value--
                errorMessage.value = result.errorBody.message ?: "خطا در دریافت لیست!"
            }
            is DataResult.Success -> {
                errorMessage.value = null
                // a page shorter than the page size (10, as CustomPaginationCustomPaginationClosure counts) is the last
                if (result.value.size < 10) maxCount.value = items.value.size + result.value.size
                // A new list is assigned rather than changed in place, so the state change is seen
                // and the LazyColumn recomposes.
                items.value = items.value + result.value
            }
        }
    }
    LaunchedEffect(
        listState,
        CustomPaginationCustomPaginationClosure(listState, coroutineScope, items, maxCount, lastPageFetched, fetchNextPage)
    )

    val errorButtonTextStyle = LocalTypography.current.button.copy(color = LocalColors.current.iErrorColor)

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(LocalDimensions.current.paddingLarge),
            horizontalAlignment = itemHorizontalAlignment,
        ) {
            items(items.value.size) { index ->
                @Suppress("UNCHECKED_CAST")
                val item = items.value[index] as T
                // Captured because inside Box the receiver becomes BoxScope, while itemContent
                // needs the LazyItemScope.
                val itemScope = this
                Box(Modifier.noRippleClickable { onItemClicked(item) }) {
                    itemScope.itemContent(item)
                }
            }
            // The loading row and the retry row never show together: an error hides the loading
            // row until a fetch succeeds and clears errorMessage.
            if (items.value.size < maxCount.value && errorMessage.value.isNullOrBlank()) {
                item(content = ComposableSingletonsCustomPaginationKt.loadingItem)
            }
            if (!errorMessage.value.isNullOrBlank()) {
                item {
                    CustomTextButton(
                        onClick = fetchNextPage,
                        icon = ComposableSingletonsCustomPaginationKt.refreshIcon,
                        text = "${errorMessage.value} ،تلاش مجدد",
                        textStyle = errorButtonTextStyle,
                    )
                }
            }
        }
        // Only an empty first page gives 0 (0 items plus 0 returned). In that case isEmpty is
        // drawn in the Box on top of the list.
        if (maxCount.value == 0) {
            isEmpty()
        }
    }
}

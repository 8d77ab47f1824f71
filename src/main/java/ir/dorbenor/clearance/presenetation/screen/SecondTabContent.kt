/*
 * Shows an endlessly scrolling list of clearance entries, loaded page by page from the view
 * model's repository with the "ANNUAL_TOLL" type, where each entry is a card whose button passes
 * its id back to the view model. SecondTabContent keeps the page counter, the loaded items, the
 * server's total, an error message and an in-flight flag in remembered state. A snapshotFlow over
 * the visible rows calls fetchNextPage when the last loaded row comes into view and fewer rows
 * than the total are loaded. Each successful page is appended to the list, and a failure sets the
 * error message, which swaps the trailing loading row for a retry button.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.data.model.ClearanceModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

/**
 * Draws one fixed-height card with the title and a fixed caption on the left and a button on the
 * right. The click lambda calls the suspend handler directly, so CustomTextButton's onClick must
 * take a suspend lambda.
 */
@Composable
fun ClearanceItems(
    clearanceModel: ClearanceModel,
    onClearanceClicked: suspend (Int) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(80.dp)
            .shadow(8.dp, shape = RoundedCornerShape(16.dp)),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        ) {
            // Weights 2f here and 1f on the button split the row two thirds to one third.
            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RTLText(
                    text = clearanceModel.title,
                    style = LocalTypography.current.content,
                    color = LocalColors.current.iBlueDark
                )

                Spacer(Modifier.height(8.dp))
                RTLText(
                    text = "عوارض سالیانه",
                    style = LocalTypography.current.contentVerySmall,
                    color = LocalColors.current.iBlue.copy(alpha = 1f)
                )
            }
            CustomTextButton(
                onClick = { onClearanceClicked(clearanceModel.id) },
                modifier = Modifier.weight(1f),
                content = ComposableSingletonsSecondTabContentKt.lambda1
            )
        }
    }
}

@Composable
fun SecondTabContent(clearanceViewModel: ClearanceViewModel) {
    val coroutineScope = rememberCoroutineScope()
    // A value of 0 means no page has loaded yet, so the first fetch asks for page 1.
    var lastPage = remember { mutableStateOf(0) }
    var items = remember { mutableStateOf<List<ClearanceModel>>(emptyList()) }
    // Starts at Int.MAX_VALUE so that `size < maxCount` holds before any response. This shows the
    // loading row and allows the first fetch until page 1 reports the real total.
    var maxCount = remember { mutableStateOf<Int>(Int.MAX_VALUE) }
    var errorMessage = remember { mutableStateOf<String?>(null) }
    var isFetching = remember { mutableStateOf(false) }

    val state = rememberLazyListState()

    // The isFetching guard drops calls that arrive while a request is running, whether they come
    // from the scroll collector or the retry button. The finally block clears the flag even when
    // the request throws.
    val fetchNextPage: suspend () -> Unit = fetch@{
        if (isFetching.value) return@fetch
        isFetching.value = true
        val page = lastPage.value + 1
        try {
            when (val result = clearanceViewModel.clearanceRepository.fetchInvoiceItems(
                page,
                "ANNUAL_TOLL"

            )) {
                is DataResult.Success -> {
                    // The total is read only from page 1, and later pages never change it.
                    if (page == 1) {
                        maxCount.value = result.value.meta?.total!!
                    }
                    // The page counter advances only on success, so after an error the next call
                    // asks for the same page again.
                    lastPage.value = page
                    errorMessage.value = null
                    items.value = items.value.plus(result.value.data!!)
                }

                is DataResult.Error -> {
                    // Existing items stay on screen. A null server message falls back to the fixed
                    // text.
                    errorMessage.value = result.errorBody.message ?: "خطا در دریافت لیست!"

                }
            }
        } finally {
            isFetching.value = false
        }
    }

    // Example: with 10 items loaded and a total of 25, a last visible index of 9 meets `9 >= 9`
    // and loads page 2. When the list is empty, only the loading row at index 0 is visible, which
    // meets `0 >= -1` and starts the first load. snapshotFlow emits only when the last visible
    // index changes, so new items alone do not start another fetch.
    LaunchedEffect(state) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                // Load the next page once the end of the loaded items becomes visible
                if ((lastVisibleIndex ?: -1) >= items.value.size - 1 && items.value.size < maxCount.value) {
                    coroutineScope.launch { fetchNextPage() }
                }
            }
    }
    val errorButtonTextStyle = LocalTypography.current.button.copy(color = LocalColors.current.iErrorColor)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            state = state,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(LocalDimensions.current.paddingLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(items.value.size) { index ->
                ClearanceItems(
                    items.value[index]
                ) { id ->
                    clearanceViewModel.onClearanceClicked(id)
                    return@ClearanceItems
                }
            }

            // Loading item placeholder
            if (items.value.size < maxCount.value) {
                // The loading row is shown only while more items remain and there is no error
                // message.
                if (errorMessage.value.isNullOrBlank()) {
                    item {
                        CustomLoading(Modifier, true)
                    }
                }
            }

            // Error and retry button
            if (!errorMessage.value.isNullOrBlank() || items.value.isEmpty()) {
                // The retry button appears only when an error message is set. Tapping it refetches
                // the page that failed.
                if (errorMessage.value.isNullOrBlank().not()) {
                    item {
                        CustomTextButton(
                            onClick = { fetchNextPage() },
                            modifier = Modifier
                        ) {
                            RTLText(
                                text = errorMessage.value.orEmpty(),
                                style = errorButtonTextStyle
                            )
                        }
                    }
                }
            }
        }
        // maxCount becomes 0 only when page 1 reports a total of zero. The empty-list text is then
        // drawn over the list.
        if (maxCount.value == 0) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                RTLText(
                    text = "لیست مورد نظر خالی\u200c است.",
                    modifier = Modifier.align(Alignment.Center),
                    style = LocalTypography.current.content.copy(
                        color = LocalColors.current.iTextColorNonSignificant
                    )
                )
            }
        }
        if (items.value.isEmpty() && !errorMessage.value.isNullOrBlank()) {
            CustomLoading(Modifier.align(Alignment.Center), true)

        }

    }
}

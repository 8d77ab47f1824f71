/*
 * Shows the items of one transaction's detail, as loaded by TransactionDetailViewModel. A
 * LaunchedEffect keyed on transactionId starts the fetch. The screen collects uiState and chooses
 * what to draw from the detail's UiState: a LazyColumn of rows on Success, a retry button on
 * Error, and a loading indicator in every other state. Retry runs the same fetch again in the
 * screen's remembered coroutine scope. The top bar's back action calls navigateUp on the given
 * NavController.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

// Written from its caller (ItollAppItollAppClosure4x1x1x31) and its pieces (TransactionDetailViewModel,
// TransactionDetailListItem, refreshIconContent): the invoice items of a transaction, with a retry on failure.
@Composable
fun TransactionDetailScreen(
    navController: NavController,
    transactionId: Int,
    viewModel: TransactionDetailViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)
    // With the delegate, each new state the view model emits recomposes the screen, so the when
    // below follows the fetch from loading to its result.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on transactionId, the fetch runs on first composition and again only when the id
    // changes; a plain recomposition does not restart it.
    LaunchedEffect(transactionId) { viewModel.fetchTransactionDetail(transactionId) }
    // the retry runs in the screen's scope: the button's own leaves with it as the detail turns to loading
    val coroutineScope = rememberCoroutineScope()

    // The padding the Scaffold passes to its content is applied to the Box, so the list starts
    // below the top bar instead of under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SimpleTopBar(onNavigateBack = { navController.navigateUp() }) },
        backgroundColor = LocalColors.current.iBackgroundColorLight
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // Binding detail once lets each branch use the smart cast, such as value on Success or
            // error on Error. On Error, the button text is the error's message, or a fixed
            // fallback when the message is null, followed by the retry label.
            when (val detail = uiState.detail) {
                is UiState.Success -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each element of data becomes one TransactionDetailListItem row; an empty
                    // list gives an empty column, not the loading or error branch.
                    items(detail.value.data) { TransactionDetailListItem(it) }
                }
                is UiState.Error -> CustomTextButton(
                    onClick = { coroutineScope.launch { viewModel.fetchTransactionDetail(transactionId) } },
                    icon = refreshIconContent,
                    text = "${detail.error.message ?: "خطا در دریافت لیست!"} ،تلاش مجدد",
                    textStyle = LocalTypography.current.button.copy(color = LocalColors.current.iErrorColor)
                )
                else -> CustomLoading()
            }
        }
    }
}

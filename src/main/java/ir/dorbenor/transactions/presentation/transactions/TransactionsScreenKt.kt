/*
 * Shows a paged list of transactions in a scaffold whose top bar navigates back, and loads each
 * page through the view model's getTransactions. Each row gets its creation date converted to the
 * Persian calendar and a price label with the sign moved to the end. Tapping a row opens a detail
 * route keyed by the transaction's typeId.
 */
package ir.dorbenor.transactions.presentation.transactions

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomPagination
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.transactions.domain.entity.TransactionModel

/**
 * The Scaffold content lambda below ignores its padding parameter, so that lint warning is
 * suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionsScreen(
    navController: NavController,
    viewModel: TransactionsViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)
    // Both the pagination click handler and each row's detail callback use this, so they open the
    // same route built from typeId.
    val onItemPressed: (TransactionModel) -> Unit = {
        navController.navigate("TransactionDetail/${it.typeId}")
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SimpleTopBar(
                onNavigateBack = { navController.navigateUp() },
            )
        },
        backgroundColor = LocalColors.current.iBackgroundColorLight
    ) {

        CustomPagination(
            modifier = Modifier.fillMaxSize(),
            itemHorizontalAlignment = Alignment.CenterHorizontally,
            loadMore = { page -> viewModel.getTransactions(page) },
            isEmpty = {
                RTLText(
                    modifier = Modifier.align(Alignment.Center),
                    text = "لیست مورد نظر خالی\u200c است.",
                    style = LocalTypography.current.content.copy(
                        color = LocalColors.current.iTextColorNonSignificant
                    )
                )
            },
            onItemClicked = onItemPressed
        ) { model ->
            // as the first commit's list content draws a row (TransactionsScreen…CustomPaginationClosure2x2)
            val amountCurrencyText = viewModel.appRepository.formatPriceBasedOnCurrentCurrency(model.amount)
            // The minus sign is removed from the formatted amount and added back after the digits
            // when amount is negative. For example, if the formatter returns "-5,000", the label
            // becomes "5,000-" plus a space and the currency label, or the fixed fallback when
            // getCurrencyFormatted returns null.
            TransactionListItem(
                transaction = model.copy(createdAt = viewModel.convertGregorianToPersianUseCase(model.createdAt)),
                itemFormattedPrice = amountCurrencyText.replace("-", "") +
                        "${if (model.amount < 0) "-" else ""} ${viewModel.appRepository.getCurrencyFormatted() ?: "تومان"}",
                onNavigateToDetail = onItemPressed
            )
        }


    }


}

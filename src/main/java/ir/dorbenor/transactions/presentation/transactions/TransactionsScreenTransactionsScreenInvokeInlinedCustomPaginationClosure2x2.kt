/*
 * Fills a lazy list from shared state: one row per loaded transaction, then an optional loading
 * spinner and an optional button built on the error message. Each row shows its date converted by
 * the view model's use case and an amount string whose minus sign is moved behind the number. Both
 * the spinner and the button are chosen from the same three states: loaded item count, total count
 * and error message.
 */
package ir.dorbenor.transactions.presentation.transactions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.transactions.domain.entity.TransactionModel

class TransactionsScreenTransactionsScreenInvokeInlinedCustomPaginationClosure2x2(
    val items: MutableState<List<TransactionModel>>,
    changed: Int,
    val maxCount: MutableState<Int>,
    val errorMessage: MutableState<String?>,
    val fetchNextPage: suspend () -> Unit,
    val errorButtonTextStyle: TextStyle,
    val viewModel: TransactionsViewModel,
    val onItemPressed: (TransactionModel) -> Unit
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The row count and each row's lookup both read items.value, so rows follow whatever list
        // the state currently holds.
        scope.items(items.value.size, itemContent = { index ->
            items.value[index].let { model ->
                val amountCurrencyTextState =
                    viewModel.appRepository.formatPriceBasedOnCurrentCurrency(model.amount)
                // Every '-' is stripped from the formatted amount, and for a negative amount a '-'
                // is added after it, followed by a space and the currency label. A fixed label is
                // used when currencyFormatted is null. If the formatter returns "-5,000" for
                // -5000, the text becomes "5,000- " plus the label.
                TransactionListItem(
                    transactionModel = model.copy(
                        createdAt = viewModel.convertGregorianToPersianUseCase(model.createdAt)
                    ),
                    amountCurrencyText =
                    amountCurrencyTextState.replace("-", "") +
                            "${if (model.amount < 0) "-" else ""} ${
                                viewModel.appRepository.currencyFormatted
                                    ?: "\u062a\u0648\u0645\u0627\u0646"
                            }",
                    onItemPressed = onItemPressed
                )


            }
        })
        // Loaded 20 of 45 with no error shows the spinner; 45 of 45, or any non-blank error, hides
        // it.
        if (items.value.size < maxCount.value && errorMessage.value.isNullOrBlank()) {
            scope.item {
                Loading()
            }
        }
        // The button appears whenever the error message is non-blank, which is exactly when the
        // spinner above is hidden, so at most one of the two is shown.
        if (!errorMessage.value.isNullOrBlank()
            || items.value.isNotEmpty() && !errorMessage.value.isNullOrBlank()
        ) {
            scope.item {
                // The stored error message comes first, then a fixed suffix; tapping runs
                // fetchNextPage.
                CustomTextButton(
                    onClick = fetchNextPage,
                    icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                    text = "${errorMessage.value} \u060c\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                    textStyle = errorButtonTextStyle
                )
            }
        }
    }
}

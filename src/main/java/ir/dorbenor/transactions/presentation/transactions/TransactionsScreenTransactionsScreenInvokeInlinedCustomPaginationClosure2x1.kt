/*
 * A suspend callback that asks the repository for the page after the last one fetched, running the
 * request on the repository's IO dispatcher, and writes the outcome into shared Compose state. The
 * page counter is raised before the request and lowered again on failure, so it only stays
 * advanced after a page succeeds. On failure an error message is stored. On success the message is
 * cleared, the total count is taken from the first page, and the rows are appended.
 */
package ir.dorbenor.transactions.presentation.transactions

import androidx.compose.runtime.MutableState
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImplFetchTransactionsClosure2
import ir.dorbenor.transactions.domain.entity.TransactionModel
import ir.dorbenor.transactions.domain.entity.TransactionsResponse
import kotlinx.coroutines.withContext

// Fetches the next page and appends its transactions to the list.
class TransactionsScreenTransactionsScreenInvokeInlinedCustomPaginationClosure2x1(
    val lastPageFetched: MutableState<Int>,
    val maxCount: MutableState<Int>,
    val errorMessage: MutableState<String?>,
    val items: MutableState<List<TransactionModel>>,
    val viewModel: TransactionsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Increment first so the fetch targets the next page; a counter of 2 becomes 3 and page 3
        // is requested.
        lastPageFetched.value++
        val transactionsRepository = viewModel.transactionsRepository as TransactionsRepositoryImpl
        when (val newItem = withContext(
            transactionsRepository.ioDispatcher,
            TransactionsRepositoryImplFetchTransactionsClosure2(transactionsRepository, lastPageFetched.value)
        )) {
            is DataResult.Error -> {
                // Undo the increment so the next call requests the same page again.
                lastPageFetched.value--
                errorMessage.value =
                    newItem.errorBody.message
                        ?: "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a!"
            }
            is DataResult.Success<TransactionsResponse> -> {
                val resultList = newItem.value.data
                // The total is read only from the first page's meta; later pages leave maxCount
                // unchanged.
                if (lastPageFetched.value == 1) {
                    maxCount.value = newItem.value.meta.total
                }
                errorMessage.value = null
                // A new list is assigned rather than mutated, so the state sees a change; 20
                // loaded rows plus 20 new ones give 40.
                items.value = items.value + resultList
            }
        }
    }
}

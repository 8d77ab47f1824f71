/*
 * A Hilt-injected view model that exposes its repositories and date use case directly to the
 * screen's closures. It also has a helper that fetches one page and keeps only that page's list of
 * transactions.
 */
package ir.dorbenor.transactions.presentation.transactions

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.transactions.domain.entity.TransactionModel
import javax.inject.Inject
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase

@HiltViewModel
class TransactionsViewModel @Inject constructor(
    val transactionsRepository: TransactionsRepository?,
    val appRepository: AppRepository,
    val convertGregorianToPersianUseCase: ConvertGregorianToPersianUseCase
) : ViewModel() {
    /**
     * The !! throws when no repository was injected; map keeps just the data list from the fetched
     * response.
     */
    suspend fun getTransactions(page: Int): DataResult<List<TransactionModel>> =
        transactionsRepository!!.fetchTransactions(page).map { it.data }
}

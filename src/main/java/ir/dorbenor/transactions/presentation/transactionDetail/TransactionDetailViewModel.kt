/*
 * Loads one page of a user's transaction details, rewrites each entry's dates into the Persian
 * calendar and its price as currency text, and publishes the outcome in uiState.
 * fetchTransactionDetail marks the detail as Loading, requests the page held in uiState, maps the
 * entries and converts the result to a UiState through DataResultMapper. A successful fetch then
 * advances the stored page, so each later call requests the next page.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionDetailViewModel @Inject constructor(
    private val transactionsRepository: TransactionsRepository,
    private val convertGregorianToPersianUseCase: ConvertGregorianToPersianUseCase,
    private val dataResultMapper: DataResultMapper,
    private val appRepository: AppRepository
): ViewModel() {

    /**
     * Holds both the displayed detail and the page number that the next fetch will request.
     */
    val uiState = MutableStateFlow(TransactionDetailUiState())

    suspend fun fetchTransactionDetail(userId: Int) {
        setDetail(UiState.Loading)
        // The page is read at call time, so it reflects only increments that have already been
        // emitted.
        val result = transactionsRepository.fetchTransactionDetail(userId, uiState.value.page)
        result.map { detail ->
            val modifiedData = detail.data.map {
                val formattedCreatedAt = convertGregorianToPersianUseCase.invoke(it.createdAt)
                // canceledAt stays null when absent, because run executes only on a non-null
                // value.
                val formattedCanceledAt = it.canceledAt?.run{
                    convertGregorianToPersianUseCase.invoke(this)
                }
                it.copy(
                    createdAt = formattedCreatedAt,
                    canceledAt = formattedCanceledAt,
                    formattedServicePrice = appRepository.formatPriceBasedOnCurrentCurrency(it.price).run{
                        // Without a currency label a fixed Persian one is used, so a formatted
                        // price X becomes "X تومان".
                        val currencyFormatted =  appRepository.getCurrencyFormatted()
                        "$this ${currencyFormatted ?: "تومان"}"
                    }
                )
            }
            detail.copy(data = modifiedData)
        }.run {
            setDetail(dataResultMapper.mapDataResultToUiState(this))
        }
        // Only Success advances the page, so a failed call repeats the same page next time.
        if (result is DataResult.Success) increasePageNumber()
    }

    private fun setDetail(detail: UiState<TransactionDetailResponse, ApiErrorBody>) {
        // The emit runs in a launched coroutine, so the update may land after this method returns.
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(detail = detail))
        }
    }

    private fun increasePageNumber() {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(page = uiState.value.page.inc()))
        }
    }
}

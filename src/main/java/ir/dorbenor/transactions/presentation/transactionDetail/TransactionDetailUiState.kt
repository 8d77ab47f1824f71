/*
 * State for the detail screen. The detail starts as UiState.Empty, which the screen draws as a
 * spinner until the first fetch settles. page defaults to 1.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse

data class TransactionDetailUiState(
    val page: Int = 1,
    val detail: UiState<TransactionDetailResponse, ApiErrorBody> = UiState.Empty,
)

/*
 * Holds one debt type's screen state: the response result, display items, select-all checkbox
 * status and amount to pay.
 */
package ir.dorbenor.debts.presentation.model

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse

/**
 * A new state starts empty and unchecked, with zero to pay; hasError and confirmNeeded are var, so
 * they can change without copy().
 */
data class DebtState(
    val type: String,
    val info: UiState<DebtResponse, DebtError> = UiState.Empty,
    val detailList: List<DebtDetailItemModel> = emptyList(),
    val checkboxStatus: IndeterminateCheckboxStatus = IndeterminateCheckboxStatus.Unchecked,
    val priceToPay: Int = 0,
    var hasError: Boolean = false,
    var confirmNeeded: Boolean? = null
)

/*
 * Debt detail list state with select-all status and nullable selected count and price.
 */
package ir.dorbenor.debts.presentation.model

data class DebtDetailData(
    val title: String,
    val detailList: List<DebtDetailItemModel>,
    val type: String,
    val selectAllCheckboxStatus: IndeterminateCheckboxStatus,
    val selectedItemsCount: Int?,
    val selectedItemsPrice: Int?
)

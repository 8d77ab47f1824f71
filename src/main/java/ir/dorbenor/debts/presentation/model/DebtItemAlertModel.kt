/*
 * Pairs an alert's display text with its alert type for a debt item.
 */
package ir.dorbenor.debts.presentation.model

data class DebtItemAlertModel(
    val text: String,
    val type: DebtDetailItemAlertType
)

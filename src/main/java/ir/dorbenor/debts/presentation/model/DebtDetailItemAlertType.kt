/*
 * Closed set of two alert kinds, each given a numeric code.
 */
package ir.dorbenor.debts.presentation.model

sealed class DebtDetailItemAlertType(code: Int) {
    object Payable : DebtDetailItemAlertType(1001)
    object Doubleable : DebtDetailItemAlertType(1002)
}

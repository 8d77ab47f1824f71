package ir.dorbenor.payment.presentation.model

/**
 * Represents status of a direct debit.
 *
 * @property isActivated whether it is activated or not
 * @property maxTransactionAmount the maximum transaction amount
 */
data class DirectDebitStatus(val isActivated: Boolean = false, val maxTransactionAmount: Int = 0)

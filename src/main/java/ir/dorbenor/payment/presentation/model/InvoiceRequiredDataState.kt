/*
 * Records wallet use and the discount code that was checked, both unset by default.
 */
package ir.dorbenor.payment.presentation.model

data class InvoiceRequiredDataState(
    val isWalletBeingUsed: Boolean = false,
    val checkedDiscountCode: String? = null,
)

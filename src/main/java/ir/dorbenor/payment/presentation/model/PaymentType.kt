package ir.dorbenor.payment.presentation.model

/**
 * Represents the various payment methods available to the user.
 * Each type carries a specific [name].
 */
sealed class PaymentType(val name: String) {
    /** Internet Payment Gateway payment method */
    object Ipg : PaymentType("IPG")

    /** Direct debit payment method */
    object DirectDebit : PaymentType("DIRECT_DEBIT")
}

/*
 * Holds the discount-code input text, its validity (null until set), and an optional error
 * message.
 */
package ir.dorbenor.payment.presentation.model

data class InputState(
    val discountCode: String = "",
    val isDiscountCodeValid: Boolean? = null,
    val errorMessage: String? = null
)

/*
 * Holds the entered gift code; null means nothing has been entered.
 */
package ir.dorbenor.giftCode.presentation

data class GiftCodeUiState(
    val code: String? = null
)

/*
 * Holds phone and national code text; correctness flags start null, not false.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

data class InputState(
    val phoneNumber: String = "",
    val nationalCode: String = "",
    val isPhoneNumberCorrect: Boolean? = null,
    val isNationalCodeCorrect: Boolean? = null
)

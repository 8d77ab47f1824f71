/*
 * Stores the typed mobile number together with the result of isPhoneValid.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

internal suspend fun PolicePenaltyViewModel.onPhoneNumberValueChanged(value: String) {
    updateInputStatus(
        mobile = value,
        phoneValid = value.isPhoneValid()
    )
}

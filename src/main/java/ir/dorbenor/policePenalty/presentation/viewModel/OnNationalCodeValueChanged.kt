/*
 * Stores the typed national code together with its validity, so the flag matches the text.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

internal suspend fun PolicePenaltyViewModel.onNationalCodeValueChanged(value: String) {
    updateInputStatus(
        nationalCode = value,
        nationalCodeValid = value.isNationalCodeValid()
    )
}

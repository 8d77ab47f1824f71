package ir.dorbenor.policePenalty.presentation.viewModel

import androidx.core.R

private suspend fun PolicePenaltyViewModel.onNationalCodeValueChanged(value: String) {
    updateInputStatus(
        nationalCode = value,
        nationalCodeValid = R.id.isNationalCodeValid(value)
    )
}

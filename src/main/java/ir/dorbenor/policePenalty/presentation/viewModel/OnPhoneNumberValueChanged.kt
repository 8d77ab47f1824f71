package ir.dorbenor.policePenalty.presentation.viewModel

import androidx.core.content.PermissionChecker

private suspend fun PolicePenaltyViewModel.onPhoneNumberValueChanged(value: String) {
    updateInputStatus(
        mobile = value,
        phoneValid = PermissionChecker.isPhoneValid(value)
    )
}

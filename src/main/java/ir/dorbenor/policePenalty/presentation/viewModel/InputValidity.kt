package ir.dorbenor.policePenalty.presentation.viewModel

import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.core.domain.util.PhoneValidator

// The owner's national code and mobile checks that the police-penalty form calls as String extensions (missing
// from the first commit): the app's own validators, clearance's NationalCodeValidator and sign-up's PhoneValidator.
internal suspend fun String.isNationalCodeValid(): Boolean = !NationalCodeValidator()(this).first

internal suspend fun String.isPhoneValid(): Boolean {
    var valid = false
    PhoneValidator()(this, isValid = { valid = true }, isInvalid = { valid = false })
    return valid
}

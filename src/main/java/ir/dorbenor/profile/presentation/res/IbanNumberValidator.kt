/*
 * Checks an IBAN field by length only, returning a flag and message pair.
 */
package ir.dorbenor.profile.presentation.res

import ir.dorbenor.core.domain.util.CustomValidator

class IbanNumberValidator : CustomValidator {
    /**
     * True with the error message means non-blank input not 24 characters long; blank input
     * returns false and "Ok".
     */
    override suspend fun invoke(value: String): Pair<Boolean, String> =
        if (value.isNotBlank() && value.length != 24) true to "شماره شبا وارد شده صحیج نمی باشد."
        else false to "Ok"
}

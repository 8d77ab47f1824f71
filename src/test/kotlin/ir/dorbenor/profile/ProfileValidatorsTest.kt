package ir.dorbenor.profile

import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The profile form's checks (a validator answers true when it refuses, with its message). Both judge the length
 * only: a national code of 10 characters and an IBAN of 24 digits (the field's "IR" aside) pass whatever their check
 * digits; an empty IBAN passes too, for a user who gives none.
 */
class ProfileValidatorsTest {
    /**
     * A validator is a suspend call answering (refused, message).
     */
    private fun nationalCode(code: String) = runBlocking { NationalCodeValidator()(code) }
    private fun iban(digits: String) = runBlocking { IbanNumberValidator()(digits) }

    @Test fun nationalCodeOfTenCharactersPassesWhateverItsCheckDigit() {
        assertEquals(false, nationalCode("0499370899").first)   // valid
        // Differs from the valid code only in its last digit.
        assertEquals(false, nationalCode("0499370898").first)   // wrong check digit, not checked
        assertEquals(true to "کد ملی وارد شده صحیح نمی باشد.", nationalCode("049937089"))
        // Eleven characters are refused as well, so the length must be exactly 10.
        assertEquals(true, nationalCode("04993708990").first)
    }

    @Test fun ibanOfTwentyFourDigitsPassesWhateverItsCheckDigits() {
        assertEquals(false, iban("820540102680020817909002").first)   // valid (IR82...)
        assertEquals(false, iban("830540102680020817909002").first)   // wrong check digits, not checked
        // 23 digits are refused with this message.
        assertEquals(true to "شماره شبا وارد شده صحیج نمی باشد.", iban("82054010268002081790900"))
        // An empty IBAN passes.
        assertEquals(false, iban("").first)
    }
}

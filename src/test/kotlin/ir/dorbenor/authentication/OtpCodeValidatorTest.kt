/*
 * Runs OtpCodeValidator on sample codes and records which of its two callbacks fires for each one.
 */
package ir.dorbenor.authentication

import ir.dorbenor.authentication.domain.usecase.OtpCodeValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The authentication screen's rule for a login code: exactly five digits. */
class OtpCodeValidatorTest {

    private fun judge(otp: String): String = runBlocking {
        var verdict = ""
        // verdict is appended to, not set, so a callback fired twice, or both callbacks fired,
        // give a longer string and fail the equality.
        OtpCodeValidator()(otp, onValidOtp = { verdict += "valid" }, onInvalidOtp = { verdict += "invalid" })
        verdict
    }

    @Test
    fun fiveDigitsAreValid() {
        assertEquals("valid", judge("12345"))
        // Zeros count as digits, so the rule is about the code's form, not its value.
        assertEquals("valid", judge("00000"))
    }

    @Test
    fun otherCodesAreRefusedOnce() {
        assertEquals("invalid", judge(""))
        assertEquals("invalid", judge("1234"))
        assertEquals("invalid", judge("123456"))
        assertEquals("invalid", judge("12a45"))
        assertEquals("invalid", judge("12 45"))
    }
}

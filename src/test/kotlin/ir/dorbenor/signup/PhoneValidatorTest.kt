/*
 * Calls PhoneValidator with two callbacks and appends the name of whichever fires to one string. A
 * number that fired both callbacks, neither, or one twice would give a string other than "valid"
 * or "invalid", so each assertion also checks that exactly one callback ran.
 */
package ir.dorbenor.signup

import ir.dorbenor.core.domain.util.PhoneValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-up screen's rule for a mobile number: 11 digits starting with 09. */
class PhoneValidatorTest {

    private fun judge(phone: String): String = runBlocking {
        var verdict = ""
        // A call that fires neither callback leaves verdict empty, and one that fires both gives
        // "validinvalid".
        PhoneValidator()(phone, isValid = { verdict += "valid" }, isInvalid = { verdict += "invalid" })
        verdict
    }

    @Test
    fun elevenDigitsStartingWith09AreValid() {
        assertEquals("valid", judge("09123456789"))
    }

    @Test
    fun otherNumbersAreRefusedOnce() {
        assertEquals("invalid", judge(""))
        assertEquals("invalid", judge("9123456789"))     // no leading 0
        assertEquals("invalid", judge("08123456789"))    // not 09
        assertEquals("invalid", judge("0912345678"))     // 10 digits
        assertEquals("invalid", judge("091234567890"))   // 12 digits
        assertEquals("invalid", judge("0912345678a"))    // a letter
        assertEquals("invalid", judge("0912 345 678"))   // spaces
    }
}

/*
 * Checks a phone string and reports the result by calling exactly one of two suspend callbacks.
 * The string is valid only when it starts with "09", is exactly 11 characters long and every
 * character is a digit.
 */
package ir.dorbenor.core.domain.util

import javax.inject.Inject

class PhoneValidator @Inject constructor() {
    suspend operator fun invoke(
        phone: String,
        isValid: suspend () -> Unit,
        isInvalid: suspend () -> Unit
    ) {
        if (phone.startsWith("09")) {
            if (phone.length == 11) {
                var isValidNum = true
                val len = phone.length
                // For "0912345678a", the 'a' triggers isInvalid, and the break stops any further
                // callback calls.
                for (i in 0 until len) {
                    if (!phone[i].isDigit()) {
                        isInvalid.invoke()
                        isValidNum = false
                        break
                    }
                }
                if (isValidNum)
                    isValid.invoke()
            } else
                isInvalid.invoke()
        } else
            isInvalid.invoke()
    }
}

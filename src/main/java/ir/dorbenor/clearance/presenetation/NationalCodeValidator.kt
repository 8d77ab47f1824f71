/*
 * Checks a national code by length alone and returns a Pair: first value false for an accepted
 * code, true with an error message otherwise.
 */
package ir.dorbenor.clearance.presenetation

import ir.dorbenor.core.domain.util.CustomValidator

class NationalCodeValidator : CustomValidator {
    /**
     * Validates national code (10 characters, not blank).
     */
    override suspend fun invoke(item: String): Pair<Boolean, String> {
        // Only the count of characters is checked, so any 10 characters pass, such as
        // "abcdefghij"; ten spaces fail through isNotBlank.
        if (item.length == 10 && item.isNotBlank()) {
            return Pair(false, "Valid")
        } else {
            return Pair(true, "کد ملی وارد شده صحیح نمی باشد.")
        }
    }
}

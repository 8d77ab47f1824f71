/*
 * Contract for suspendable string validators that return a validity flag paired with an error
 * message.
 */
package ir.dorbenor.core.domain.util

interface CustomValidator {
    suspend operator fun invoke(input: String): Pair</*isValid*/Boolean, /*errorMessage*/String>
}

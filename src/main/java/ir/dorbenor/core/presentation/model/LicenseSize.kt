/*
 * Enumerates the Small, Medium and Large options, with ordinals following declaration order.
 */
package ir.dorbenor.core.presentation.model

enum class LicenseSize {
    Small, Medium, Large
}

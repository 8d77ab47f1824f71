/*
 * Enumerates two options, Realistic and Minimal, with ordinals following declaration order.
 */
package ir.dorbenor.core.presentation.model

enum class LicenseStyle {
    Realistic, Minimal;
}

/*
 * Enumerates four states, Empty, Typing, Fill and Error, with ordinals in declaration order.
 */
package ir.dorbenor.core.presentation.model

enum class LicenseState {
    Empty, Typing, Fill, Error;
}

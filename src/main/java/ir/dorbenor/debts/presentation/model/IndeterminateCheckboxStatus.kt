/*
 * The three states a tri-state checkbox can show.
 */
package ir.dorbenor.debts.presentation.model

enum class IndeterminateCheckboxStatus {
    Checked,
    Indeterminate,
    Unchecked,
}

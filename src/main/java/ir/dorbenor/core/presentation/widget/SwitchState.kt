/*
 * Two states for a switch: unchecked or checked.
 */
package ir.dorbenor.core.presentation.widget

enum class SwitchState {
    UnChecked,
    Checked,
}

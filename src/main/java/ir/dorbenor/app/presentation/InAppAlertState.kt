/*
 * The two states between which an alert's slide and fade animations move.
 */
package ir.dorbenor.app.presentation

enum class InAppAlertState {
  Visible,
  Disposed
}

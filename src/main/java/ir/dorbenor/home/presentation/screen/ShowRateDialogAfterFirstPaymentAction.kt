/*
 * Adapts a plain callback into a suspend function that only calls it.
 */
package ir.dorbenor.home.presentation.screen

fun showRateDialogAfterFirstPaymentAction(
  onShowRateDialogAfterFirstPayment: () -> Unit
): suspend () -> Unit {
  return { onShowRateDialogAfterFirstPayment() }
}

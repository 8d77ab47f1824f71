/*
 * Shows a dialog with custom rating content and only a confirm button. Dismissing calls the
 * dismiss callback, and confirming runs the first-payment rate callback.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ir.dorbenor.core.presentation.widget.CustomDialog

@Composable
fun RateStoreDialog(
  onDismissRateStoreDialog: () -> Unit,
  onShowRateDialogAfterFirstPayment: () -> Unit
) {
  CustomDialog(
      onDismiss = onDismissRateStoreDialog,
      // Rebuilt only when the callback instance changes
      onConfirm =
          remember(onShowRateDialogAfterFirstPayment) {
            // Adapts the plain callback into a suspend function, since that is the type passed to
            // onConfirm here.
            showRateDialogAfterFirstPaymentAction(onShowRateDialogAfterFirstPayment)
          },
      showDismissButton = false,
      dismissible = true,
      confirmButtonText = "ثبت امتیاز",
      showConfirmButton = true,
      customContent = { RateStoreDialogContent() },
  )
}

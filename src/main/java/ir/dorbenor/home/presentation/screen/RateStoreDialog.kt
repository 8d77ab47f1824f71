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
      onConfirmButtonClick =
          remember(onShowRateDialogAfterFirstPayment) {
            showRateDialogAfterFirstPaymentAction(onShowRateDialogAfterFirstPayment)
          },
      isCancelButtonEnabled = false,
      isCancellable = true,
      confirmButtonText = "ثبت امتیاز",
      isConfirmButtonEnabled = true,
      dismissOnClickOutside = false,
      dialogContent = `ComposableSingletons$HomeScreenKt`.lambda_1,
  )
}

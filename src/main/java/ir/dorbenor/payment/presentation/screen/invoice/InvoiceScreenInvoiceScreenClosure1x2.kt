/*
 * Collects bottom sheet values. Each time the sheet reaches Hidden, it closes the keyboard first
 * and then clears the view model's discount input.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.material.ModalBottomSheetValue
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel
import kotlinx.coroutines.flow.FlowCollector

class InvoiceScreenInvoiceScreenClosure1x2(
    val closeKeyboard: () -> Unit,
    val invoiceViewModel: InvoiceViewModel
) : FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        // Expanded and half-expanded values are ignored, so only a hide does any work.
        if (value == ModalBottomSheetValue.Hidden) {
            closeKeyboard()
            // Reset the discount input once the sheet is hidden
            invoiceViewModel.updateDiscountInputState("", false, "")
        }
    }
}

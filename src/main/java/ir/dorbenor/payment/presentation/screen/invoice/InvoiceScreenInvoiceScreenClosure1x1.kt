/*
 * Returns the bottom sheet's current value each time it is invoked, read from the held state
 * rather than captured once.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

class InvoiceScreenInvoiceScreenClosure1x1(val bottomSheetState: ModalBottomSheetState) : Function0<ModalBottomSheetValue> {
    override fun invoke(): ModalBottomSheetValue {
        return bottomSheetState.currentValue
    }
}

package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class InvoiceScreenInvoiceScreenOnOpenDiscountSheetClosure1x1(
    val bottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the show animation ends. Cancelling the calling coroutine stops the animation
     * partway.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Half-expands when the sheet supports it, otherwise expands fully
        bottomSheetState.show()
    }
}

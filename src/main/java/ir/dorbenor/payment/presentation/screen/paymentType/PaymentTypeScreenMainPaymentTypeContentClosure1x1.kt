/*
 * Returns the row content for a lazy payment-type list: each row draws the entry at its index from
 * the state's list, followed by a 16dp gap.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState

/**
 * The index must fall within state.paymentTypeList; an out-of-range index throws when the row
 * composes.
 */
fun PaymentTypeScreenMainPaymentTypeContentClosure1x1(
    state: PaymentTypeUiState, onPaymentTypeItemPressed:
    (ir.dorbenor.payment.presentation.model.PaymentTypeItem) -> Unit, dirty: Int
): @Composable (LazyItemScope, Int) -> Unit = { it, index ->
            PaymentTypeItem(
                state.paymentTypeList[index],
                onPaymentTypeItemPressed,
            )
            Spacer(modifier = Modifier.requiredSize(16.dp))
}

package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.payment.presentation.model.PaymentTypeItem
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState

class PaymentTypeScreenMainPaymentTypeContentClosure1x1(
    private val state: PaymentTypeUiState, private val onPaymentTypeItemPressed:
    (PaymentTypeItem) -> Unit, private val dirty: Int
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: LazyItemScope, index: Int, composer: Composer, changed: Int
    ) {
        var flags = changed
        if (flags and 0x70 == 0) {
            flags = flags or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skip recomposition when the index is unchanged
        if (flags and 0x2d1 xor 0x90 != 0 || !composer.skipping) {
            PaymentTypeItem(
                state.paymentTypeList[index],
                onPaymentTypeItemPressed,
                composer,
                dirty and 0x70,
            )
            Spacer(modifier = Modifier.requiredSize(16.dp), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.runtime.Composer
import ir.dorbenor.core.presentation.widget.CustomHeader

class InvoiceScreenInvoiceScreenClosure3x1(
    val onBack: () -> Unit,
    val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 0xb) xor 0x2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CustomHeader(
                "پیش فاکتور",
                0L,
                false,
                onBack,
                null,
                composer,
                0x6 or (dirty shl 0x6 and 0x1c00),
                0x16
            )
        }
    }
}

/*
 * Builds a composable header with a fixed title whose back action calls onBack.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.CustomHeader

fun InvoiceScreenInvoiceScreenClosure3x1(
    onBack: () -> Unit,
    dirty: Int
): @Composable () -> Unit = {
            CustomHeader(
                "پیش فاکتور",
                onBackPressed = onBack,
            )
}

/*
 * Renders a TryAgain widget within a Box scope, handing the caller's onTryAgainPressed callback
 * straight to its button.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.TryAgain

@Composable
internal fun BoxScope.InvoiceErrorContent(
    onTryAgainPressed: () -> Unit,
) {
    TryAgain(onButtonPressed = onTryAgainPressed)
}

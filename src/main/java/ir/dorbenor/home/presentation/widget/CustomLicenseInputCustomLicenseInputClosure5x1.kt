/*
 * Stateless singleton lambda for Modifier.semantics that labels its node "Main Card", a fixed
 * string screen readers announce and UI tests can match.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantic properties for the main card.
 */
object CustomLicenseInputCustomLicenseInputClosure5x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Main Card"
    }
}

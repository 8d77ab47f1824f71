/*
 * Stateless singleton lambda for Modifier.semantics that gives its node the fixed
 * contentDescription "Iran Flag Card", read by accessibility services and matchable in tests.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantic properties for the Iran flag card.
 */
object CustomLicenseInputCustomLicenseInputClosure5x2x2x1 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Iran Flag Card"
    }
}

/*
 * Stateless singleton lambda for Modifier.semantics that labels its node "Third Section Text
 * Input"; being an object, one shared instance serves every call site.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantic properties for the third section text input.
 */
object CustomLicenseInputCustomLicenseInputClosure5x2x2x11 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Third Section Text Input"
    }
}

/*
 * Stateless singleton lambda for Modifier.semantics that labels its node "First Section Text
 * Input"; being an object, one shared instance serves every call site.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantic properties for the first section text input.
 */
object CustomLicenseInputCustomLicenseInputClosure5x2x2x5 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "First Section Text Input"
    }
}

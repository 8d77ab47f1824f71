/*
 * Stateless singleton lambda for Modifier.semantics that labels its node "Fourth Section
 * Container"; the description is a fixed string, identical wherever the object is applied.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantic properties for the fourth section container.
 */
object CustomLicenseInputCustomLicenseInputClosure5x2x2x12 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Fourth Section Container"
    }
}

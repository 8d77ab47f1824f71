/*
 * Stateless singleton lambda, in the shape Modifier.semantics accepts, that gives its node the
 * fixed description "Main Container" for accessibility services and tests.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantic properties for the main container.
 */
object CustomLicenseInputCustomLicenseInputClosure4 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Main Container"
    }
}

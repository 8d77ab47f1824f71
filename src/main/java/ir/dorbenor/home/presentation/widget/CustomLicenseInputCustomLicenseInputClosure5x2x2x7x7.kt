/*
 * Sets the accessibility content description of any semantics receiver it is applied to, as one
 * shared singleton function object.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object CustomLicenseInputCustomLicenseInputClosure5x2x2x7x7 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // This fixed text is how accessibility services and semantics-based tests find the
        // character text element.
        receiver.contentDescription = "Character Text"
    }
}

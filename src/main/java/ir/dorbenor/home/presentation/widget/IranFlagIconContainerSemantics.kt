/*
 * Labels the flag box built by CustomLicenseInputCustomLicenseInputClosure5x2x2x2 with "Iran Flag
 * Icon Container"; as an object, one instance is shared by every such box.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantic properties for the Iran flag icon container.
 */
object IranFlagIconContainerSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Iran Flag Icon Container"
    }
}

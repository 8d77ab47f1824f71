/*
 * Semantics block that labels the VIN input with the content description "Vin Input", which
 * accessibility services and UI tests can match.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Vin Input"
    }

}

/*
 * Singleton semantics block that gives a node the content description "National Code Input", so
 * accessibility services and tests can find that field.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x2 : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "National Code Input"
    }

}

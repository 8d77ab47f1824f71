/*
 * Fixed accessibility content description for the car title text field, passed as the semantics
 * block in the car title item.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Content description of the car title input.
internal object CarTitleSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Car Title Input"
    }
}

/*
 * Value-change handler that writes each new text into nationalCodeState, so anything reading that
 * state recomposes with the typed value.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.runtime.MutableState

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x5x1(private val nationalCodeState: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        nationalCodeState.value = p1
    }

}

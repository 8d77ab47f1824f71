/*
 * A keyboard-action callback that asks the description field's requester for focus whenever its
 * bound action fires.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

private data class RequestDescriptionFocus(private val descriptionRequester: FocusRequester) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        descriptionRequester.requestFocus()
    }
}

/*
 * A no-argument callback that hides the soft keyboard, if one is available, and then toggles the
 * service type selection sheet through the view model.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

@OptIn(ExperimentalComposeUiApi::class)
class AddServiceScreenAddServiceContentClosure4x2x2x1x2x2x1(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: AddServiceViewModel
) : () -> Unit {
    override fun invoke() {
        // The safe call skips hiding when no controller was given, but the toggle still runs.
        keyboard?.hide()
        viewModel.toggleServiceTypeSelectionSheet()
    }
}

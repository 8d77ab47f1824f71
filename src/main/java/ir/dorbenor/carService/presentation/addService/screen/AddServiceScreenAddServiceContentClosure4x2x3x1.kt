package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

/**
 * Submit action that hides the soft keyboard, then saves. If there is no keyboard controller,
 * hiding is skipped and the save still runs.
 */
@OptIn(ExperimentalComposeUiApi::class)
class AddServiceScreenAddServiceContentClosure4x2x3x1(
    private val keyboard: SoftwareKeyboardController?,
    private val serviceId: String?,
    private val viewModel: AddServiceViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        keyboard?.hide()
        // No id means a new service is being added, otherwise an existing one is edited
        if (serviceId == null) {
            viewModel.registerService()
        } else {
            viewModel.updateService()
        }
    }
}

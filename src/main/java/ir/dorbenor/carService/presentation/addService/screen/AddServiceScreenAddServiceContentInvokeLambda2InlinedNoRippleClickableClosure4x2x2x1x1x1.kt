/*
 * Returns a composable modifier transformer that adds a ripple-free click to the given modifier.
 * The click acts only when serviceId is null; it hides the keyboard and then toggles the
 * car-selection sheet.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

fun AddServiceScreenAddServiceContentInvokeLambda2InlinedNoRippleClickableClosure4x2x2x1x1x1(
    serviceId: String?,
    keyboard: SoftwareKeyboardController?,
    viewModel: AddServiceViewModel
): @Composable (Modifier) -> Modifier = { modifier ->
        // Clickable without a ripple indication
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                if (serviceId == null) {
                    // Hiding the keyboard before the toggle keeps it from staying open over the
                    // sheet.
                    keyboard?.hide()
                    viewModel.toggleCarSelectionSheetVisible()
                }
            }
        )
}

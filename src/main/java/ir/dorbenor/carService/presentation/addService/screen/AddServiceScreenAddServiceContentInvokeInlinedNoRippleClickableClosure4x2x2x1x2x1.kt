/*
 * Returns a modifier factory, in the shape `Modifier.composed` expects, that makes an element
 * clickable with no visual feedback. Each click toggles the service type selection sheet.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

/**
 * The interaction source is remembered, so the same instance survives recompositions. Passing a
 * null indication removes the ripple while clicks are still delivered.
 */
fun AddServiceScreenAddServiceContentInvokeInlinedNoRippleClickableClosure4x2x2x1x2x1(
    viewModel: AddServiceViewModel
): @Composable (Modifier) -> Modifier = { modifier ->
        val interactionSource = remember { MutableInteractionSource() }

        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { viewModel.toggleServiceTypeSelectionSheet() }
        )
}

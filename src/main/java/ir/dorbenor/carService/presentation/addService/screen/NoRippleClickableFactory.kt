/*
 * Builds a Modifier factory for use with Modifier.composed that adds a click handler with no press
 * indication; each click runs a ToggleCalendarSheetAction built from the given keyboard and view
 * model.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

internal fun NoRippleClickableFactory(
    keyboard: SoftwareKeyboardController?,
    viewModel: AddServiceViewModel,
): @Composable (Modifier) -> Modifier = { p1 ->
        val interactionSource = remember { MutableInteractionSource() }
        p1.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ToggleCalendarSheetAction(keyboard, viewModel)
        )
}

/*
 * Click callback as a function object: it hides the soft keyboard, if one was given, and then
 * calls toggleCalenderSheetVisible on the view model.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.ui.platform.SoftwareKeyboardController

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

import kotlin.Unit

internal class ToggleCalendarSheetAction(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: AddServiceViewModel,
) : () -> Unit {

    override fun invoke() {
        // With a null keyboard the hide step is skipped, but the toggle still runs.
        keyboard?.hide()
        viewModel.toggleCalenderSheetVisible()
    }
}

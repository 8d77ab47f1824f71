/*
 * Handler with no arguments that asks the view model to toggle the reminder sheet's visibility.
 */
package ir.dorbenor.carService.presentation.addService.screen

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

class AddServiceScreenAddServiceContentClosure4x2x4x9x1(private val viewModel: AddServiceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleRemindSheetVisibility()
    }
}

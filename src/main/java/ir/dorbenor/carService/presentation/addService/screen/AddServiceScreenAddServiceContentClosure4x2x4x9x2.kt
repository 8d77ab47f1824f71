/*
 * Handles a reminder option pick. The option is stored first, then the reminder sheet is toggled,
 * which closes it if it was open.
 */
package ir.dorbenor.carService.presentation.addService.screen

import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

class AddServiceScreenAddServiceContentClosure4x2x4x9x2(private val viewModel: AddServiceViewModel) : (RemindOption) -> Unit {
    override fun invoke(selectedRemindOption: RemindOption) {
        viewModel.setRemindOption(selectedRemindOption)
        viewModel.toggleRemindSheetVisibility()
    }
}

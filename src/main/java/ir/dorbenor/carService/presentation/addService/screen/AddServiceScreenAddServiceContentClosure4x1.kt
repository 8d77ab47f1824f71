/*
 * Suspend function object that, when invoked, calls fetchServiceInfo on the captured view model,
 * so a coroutine launcher can run the fetch directly.
 */
package ir.dorbenor.carService.presentation.addService.screen

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

class AddServiceScreenAddServiceContentClosure4x1(
    private val viewModel: AddServiceViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.fetchServiceInfo()
    }
}

/*
 * Suspending handler that asks the view model to delete the service, so the caller must run it in
 * a coroutine.
 */
package ir.dorbenor.carService.presentation.addService.screen

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

class AddServiceScreenAddServiceContentClosure4x2x4x8(private val viewModel: AddServiceViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.deleteService()
    }
}

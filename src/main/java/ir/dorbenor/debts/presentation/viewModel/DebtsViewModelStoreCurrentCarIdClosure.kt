/*
 * Suspending block that saves the given car id as the current car through the view model's
 * carRepository; its scope argument is unused.
 */
package ir.dorbenor.debts.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class DebtsViewModelStoreCurrentCarIdClosure(
    private val model: DebtsViewModel,
    private val carId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.carRepository.storeCurrentCarId(carId)
    }
}

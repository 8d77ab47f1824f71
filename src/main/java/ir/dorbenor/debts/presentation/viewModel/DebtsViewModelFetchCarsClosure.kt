/*
 * Asks the view model's car repository to fetch cars; the coroutine scope argument goes unused.
 */
package ir.dorbenor.debts.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class DebtsViewModelFetchCarsClosure(
    private val viewModel: DebtsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.carRepository.fetchCars()
    }
}

/*
 * Suspend block that saves the chosen car id through the view model's car repository.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Persists [id] as the currently selected car.
 */
class HomeViewModelStoreCurrentCarIdClosure(
    private val viewModel: HomeViewModel,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves uiState untouched, and the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.carRepository.storeCurrentCarId(id)
    }
}

/*
 * Coroutine body for storeCurrentCarId that passes the captured id to the view model's repository
 * without touching uiState.
 */
package ir.dorbenor.carService.presentation.homeScreen

import kotlinx.coroutines.CoroutineScope

class CarHomeServiceViewModelStoreCurrentCarIdClosure(
    private val model: CarHomeServiceViewModel,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.carRepository.storeCurrentCarId(id)
    }
}

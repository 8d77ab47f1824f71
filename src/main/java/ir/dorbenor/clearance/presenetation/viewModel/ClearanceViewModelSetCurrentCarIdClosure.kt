package ir.dorbenor.clearance.presenetation.viewModel

import kotlinx.coroutines.CoroutineScope

// stores the selected car id through the car repository
class ClearanceViewModelSetCurrentCarIdClosure(
	private val viewModel: ClearanceViewModel,
	private val carId: Int
) : suspend (CoroutineScope) -> Unit {

	/**
	 * The scope argument is unused; only the car id is stored.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.carRepository.storeCurrentCarId(carId)
	}
}

/*
 * Every pair from the car repository, including those with a null result, goes to
 * CarsInfoPairUpdater first; only pairs with a result then reach CarsInfoStateUpdater.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

class CarsInfoObserver(private val viewModel: HomeViewModel) 
{
	suspend operator fun invoke() 
	{
		val pairUpdater = CarsInfoPairUpdater(viewModel)
		val stateUpdater = CarsInfoStateUpdater(viewModel)
		CarsInfoFilterFlow(
			viewModel.carRepository.carsInfoFlow.onEach { pairUpdater(it) }
		).collectLatest { stateUpdater(it) }
	}
}

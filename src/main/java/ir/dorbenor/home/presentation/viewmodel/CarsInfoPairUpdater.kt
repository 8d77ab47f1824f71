/*
 * Forwards each pair from the car flow, unfiltered, to the view model's
 * doOnEachChangeInCarsInfoFlow.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car

class CarsInfoPairUpdater(private val viewModel: HomeViewModel) 
{
	suspend operator fun invoke(pair: Pair<Car?, DataResult<List<Car>>?>) 
	{
		viewModel.doOnEachChangeInCarsInfoFlow(pair)
	}
}

/*
 * Wraps a downstream collector and drops each pair whose result is null; the car in the first slot
 * is not checked.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the pairs that carry a result.
class CarsInfoFilterCollector(private val collector: FlowCollector<Pair<Car?, DataResult<List<Car>>?>>) : FlowCollector<Pair<Car?, DataResult<List<Car>>?>>
{
	override suspend fun emit(value: Pair<Car?, DataResult<List<Car>>?>) 
	{
		// A pair with a car but a null result is dropped as well, so a car alone never reaches
		// downstream.
		if (value.second != null) {
			collector.emit(value)
		}
	}
}

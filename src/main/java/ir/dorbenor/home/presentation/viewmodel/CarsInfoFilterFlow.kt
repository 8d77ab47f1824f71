/*
 * Decorates the wrapped flow so that collecting it goes through CarsInfoFilterCollector, and
 * collectors see only pairs with a non-null result.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CarsInfoFilterFlow(private val flow: Flow<Pair<Car?, DataResult<List<Car>>?>>) : Flow<Pair<Car?, DataResult<List<Car>>?>>
{
	override suspend fun collect(collector: FlowCollector<Pair<Car?, DataResult<List<Car>>?>>) 
	{
		// Emissions pass straight through in the collector's coroutine, with no buffering.
		flow.collect(CarsInfoFilterCollector(collector))
	}
}

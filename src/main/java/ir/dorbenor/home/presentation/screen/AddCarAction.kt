/*
 * Exposes HomeViewModel.addCar as a suspending (Car) -> Unit value that screens can hand around as
 * a callback.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class AddCarAction(private val homeViewModel: HomeViewModel) : suspend (Car) -> Unit {
        override suspend fun invoke(car: Car): Unit {
            homeViewModel.addCar(car)
        }
    }

/*
 * Suspending no-argument function object that asks the held view model to fetch cities on each
 * run.
 */
package ir.dorbenor.citySelection.presentation.screen

import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionViewModel

class CitySelectionScreenCitySelectionScreenClosure5x1x2(
    private val viewModel: CitySelectionViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.fetchCities()
    }
}

/*
 * No-argument callback that passes false to the view model's info dialog visibility setter when
 * invoked.
 */
package ir.dorbenor.citySelection.presentation.screen

import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionViewModel

class CitySelectionScreenCitySelectionScreenClosure5x1x3(private val viewModel: CitySelectionViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.setInfoDialogVisibility(false)
    }
}

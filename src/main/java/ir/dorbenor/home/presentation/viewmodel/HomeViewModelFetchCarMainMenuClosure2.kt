/*
 * Callback with no arguments that launches fetchCarMainMenu for the captured car id, which may be
 * null, on the view model's scope.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HomeViewModelFetchCarMainMenuClosure2(
    private val model: HomeViewModel,
    private val carId: Int?
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            model.fetchCarMainMenu(carId)
        }
    }
}

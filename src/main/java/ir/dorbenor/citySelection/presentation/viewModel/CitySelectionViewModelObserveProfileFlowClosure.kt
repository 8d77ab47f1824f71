/*
 * Collects the profile flow for the life of viewModelScope and reacts to each emission. When the
 * loaded profile's city matches the city selected in uiState, it leaves the screen and, one second
 * later, shows a success alert for 3500 ms. On an error it shows an API error alert whose action
 * fetches the profile again.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CitySelectionViewModelObserveProfileFlowClosure(
    private val model: CitySelectionViewModel,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an older emission when a newer one arrives,
        // including a pending delay.
        model.profileRepository.getProfileFlow().collectLatest {
            val selectedCity = model.uiState.value.selectedCity
            // Both conditions must hold: selectedCity must be set and its cityId must equal the
            // profile's city id. A null profile city never matches.
            if (it is DataResult.Success && selectedCity != null && it.value.city?.id == selectedCity.cityId) {
                navController.navigateUp()
                delay(1000)
                model.showAlertUseCase.alertHandler.showAlertWithDuration(
                    AlertModel(message = "شهر ${selectedCity.name} با موفقیت انتخاب شد", type = 3),
                    3500L,
                )
            } else if (it is DataResult.Error) {
                model.showAlertUseCase.apiErrorAlert(
                    it.errorBody,
                    actionTitle = "تلاش مجدد",
                    {
                        // The retry is launched in the view model's scope rather than inside this
                        // collector, so a new profile emission does not cancel it.
                        model.viewModelScope.launch {
                            model.profileRepository.fetchProfile()
                        }
                    }
                )
            }
        }
    }
}

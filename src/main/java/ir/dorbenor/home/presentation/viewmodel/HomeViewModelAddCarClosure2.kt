/*
 * Callback run with the response after a car is added: it may log the license to analytics on the
 * I/O dispatcher, then hides the add/update car sheet and shows the response message as an alert.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarResponse
import kotlinx.coroutines.launch

class HomeViewModelAddCarClosure2(
    private val model: HomeViewModel,
    private val car: Car,
) : (CarResponse) -> Unit {
    override fun invoke(carResponse: CarResponse) {
        val license = car.license
        // only licenses with 9 characters are logged to analytics
        if (license.length == 9) {
            // Launched as its own coroutine and not awaited, so the sheet and alert below do not
            // wait for the analytics call.
            model.viewModelScope.launch(
                model.ioDispatcher,
                block = HomeViewModelLogAddLicenseToAnalyticsClosure(model, license),
            )
        }
        // Hiding the sheet comes first in this coroutine, then the message is shown as a 3500 ms
        // alert.
        model.viewModelScope.launch {
            model.setAddUpdateCarSheetVisibilityTo(false, null)
            model.showAlertUseCase.alertHandler.showAlertWithDuration(
                AlertModel(carResponse.message),
                3500L,
            )
        }
    }

}

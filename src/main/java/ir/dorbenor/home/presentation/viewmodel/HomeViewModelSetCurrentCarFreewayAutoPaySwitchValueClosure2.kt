/*
 * Optimistically publishes newUiState, then saves updatedCurrentCarInfo through the view model's
 * carRepository and settles the UI by the outcome.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.entity.car.Car
import kotlinx.coroutines.CoroutineScope

class HomeViewModelSetCurrentCarFreewayAutoPaySwitchValueClosure2(
    private val viewModel: HomeViewModel,
    private val newUiState: HomeUiState,
    private val currentCarInfo: Car,
    private val updatedCurrentCarInfo: Car,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        // Emitted before updateCar, so the new switch position shows while the save is pending.
        uiState.emit(newUiState)
        // currentCarInfo.id must be non-null. On success the wallet sheet is hidden, then
        // setChargeWalletDialogVisibility(value) runs; on failure automaticFreewayPayment on
        // carsInfo.first (which must be non-null) goes back to !value and an alert is shown, its
        // text gaining an extra word when value is false.
        viewModel.carRepository.updateCar(
            carId = currentCarInfo.id!!,
            car = updatedCurrentCarInfo,
            onSuccess = {
                uiState.emit(
                    uiState.value.copy(
                        isWalletSheetVisible = false,
                    )
                )
                viewModel.setChargeWalletDialogVisibility(value)
            },
            onFailure = {
                // Revert the optimistic switch change on the current car
                uiState.emit(
                    uiState.value.copy(
                        carsInfo = uiState.value.carsInfo.let { it ->
                            it.copy(first = it.first!!.copy(automaticFreewayPayment = !value))
                        },
                    )
                )
                viewModel.showExceptionAlert("متاسفانه پرداخت خودکار عوارض آزادراهی ${if (value) "" else "غیر"} فعال نشد. لطفا لحظاتی دیگر دوباره تلاش کنید.")
            },
        )
    }
}

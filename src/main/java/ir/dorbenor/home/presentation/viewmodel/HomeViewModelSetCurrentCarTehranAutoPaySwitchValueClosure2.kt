package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Applies the optimistic UI state passed in [newUiState], then sends an update request for the selected car
 * with its Tehran auto-pay flag set to [value]:
 * - On success: clears [HomeUiState.isWaitingTehranSwitchStatus] and sets the charge wallet dialog visibility to [value].
 * - On error: clears [HomeUiState.isWaitingTehranSwitchStatus], reverts the auto-pay flag of the local car state
 *   to `!value` and shows an alert.
 */
class HomeViewModelSetCurrentCarTehranAutoPaySwitchValueClosure2(
    private val viewModel: HomeViewModel,
    private val newUiState: HomeUiState,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emitting first makes the lookups below read the optimistic state, not the state from
        // before the switch.
        viewModel.uiState.emit(newUiState)

        // A null first car or car id throws here, before any request is sent.
        viewModel.carRepository.updateCar(
            carId = viewModel.uiState.value.carsInfo.first!!.id!!,
            car = viewModel.uiState.value.carsInfo.first!!.copy(automaticTehranPayment = value),
            onSuccess = {
                viewModel.uiState.emit(viewModel.uiState.value.copy(isWaitingTehranSwitchStatus = false))
                viewModel.setChargeWalletDialogVisibility(value)
            },
            onFailure = {
                viewModel.uiState.emit(
                    viewModel.uiState.value.copy(
                        carsInfo = viewModel.uiState.value.carsInfo.copy(
                            first = viewModel.uiState.value.carsInfo.first!!.copy(automaticTehranPayment = !value),
                        ),
                        isWaitingTehranSwitchStatus = false,
                    ),
                )
                viewModel.showExceptionAlert("متاسفانه پرداخت خودکار عوارض شهرداری تهران ${if (value) "" else "غیر"} فعال نشد. لطفا لحظاتی دیگر دوباره تلاش کنید.")
            },
        )
    }
}

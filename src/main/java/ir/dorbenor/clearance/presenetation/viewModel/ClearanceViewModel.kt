/*
 * Drives a clearance screen from one MutableStateFlow of ClearanceUiState. Construction starts a
 * car fetch and mirrors the repository's car flow into that state. A clearance request checks its
 * inputs first and then calls the clearance repository. Results pass through dataResultMapper, and
 * errors become timed alerts. The setters hand their work to closure objects launched in
 * viewModelScope.
 */
package ir.dorbenor.clearance.presenetation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ClearanceRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ClearanceViewModel @Inject constructor(
	val carRepository: CarRepository,
	val clearanceRepository: ClearanceRepository,
	private val dataResultMapper: DataResultMapper,
	private val ioDispatcher: CoroutineDispatcher,
	private val showAlertUseCase: ShowAlertUseCase
) :
	ViewModel() {

	// current user state
	val uiState = MutableStateFlow(ClearanceUiState())

	// load the cars and keep the cars info in the ui state
	init {

		// fetch api data
		viewModelScope.launch(ioDispatcher) {
			// This fetch and the collector below run in separate coroutines, so their relative
			// order is not fixed; the collector just picks up whatever carsInfoFlow emits.
			carRepository.fetchCars()
		}

		viewModelScope.launch(ioDispatcher) {
			// Each emission replaces only carsInfo, keeping the car as first and mapping second to
			// a UI state; copy keeps every other field from the current value.
			carRepository.carsInfoFlow.collect { carPair ->
				uiState.emit(
					uiState.value.copy(
						carsInfo = Pair(carPair.first, with(dataResultMapper) { carPair.second.mapDataResultToUiState() })
					)
				)
			}
		}
	}

	// fetch clearance by national code
	suspend fun fetchClearanceByNationalCode() {
		// Checks run in order (selected car, national code, VIN), and the first failure shows an
		// alert and returns with no request; a 9-character national code stops here before the VIN
		// is looked at.
		if (uiState.value.carsInfo.first == null) return showClearanceAlert("جهت دریافت مفاصا حساب، لطفا پلاک خود را وارد کنید.")

		// Exactly 10 characters are needed, and isNotBlank also rejects ten spaces.
		val nationalCode = uiState.value.currentNationalCode.takeIf { it.isNotBlank() && it.length == 10 }
			?: return showClearanceAlert("کد ملی وارد شده صحیح نمی باشد.")

		val vinNumber = uiState.value.currentVinNumber.takeIf { it.isNotBlank() && it.length == 17 }
			?: return showClearanceAlert("شماره Vin وارد شده صحیح نمی باشد.")

		// no request is made when the selected car has no license
		when (val clearanceResult = uiState.value.carsInfo.first?.license?.let { license ->
			clearanceRepository.fetchClearanceByNationalCode(vinNumber, nationalCode, license)
		}) {
			is DataResult.Error -> showClearanceAlert(clearanceResult.errorBody.message ?: clearanceResult.errorBody.errorMessage.orEmpty())
			is DataResult.Success -> uiState.emit(uiState.value.copy(requestClearance = dataResultMapper.mapDataResultToUiState(clearanceResult)))
			// This case is reached when the selected car has no license, so no request is made.
			null -> {}
		}
	}

	// download
	suspend fun downloadClearanceByInvoiceId(invoiceId: Int) {
		// On error, the alert text uses message, falls back to errorMessage, and otherwise uses an
		// empty string.
		when (val clearanceResult = clearanceRepository.downloadClearanceByInvoiceId(invoiceId)) {
			is DataResult.Error -> showClearanceAlert(clearanceResult.errorBody.message ?: clearanceResult.errorBody.errorMessage.orEmpty())

			is DataResult.Success -> uiState.emit(uiState.value.copy(requestClearance = dataResultMapper.mapDataResultToUiState(clearanceResult)))
		}
	}

	fun setNationalCode(nationalCode: String) {
		// State is not changed here; the closure receives this view model and the value.
		viewModelScope.launch(block = ClearanceViewModelSetNationalCodeClosure(this, nationalCode))
	}

	fun setVinNumber(vinNumber: String) {
		viewModelScope.launch(block = ClearanceViewModelSetVinNumberClosure(this, vinNumber))
	}

	fun toggleIsShowClearancePayment() {
		viewModelScope.launch(block = ClearanceViewModelToggleIsShowClearancePaymentClosure(this))
	}

	// a tap on a paid annual toll of tab 2 downloads its clearance
	suspend fun onClearanceClicked(invoiceId: Int) = downloadClearanceByInvoiceId(invoiceId)

	// clearance alert
	fun showClearanceAlert(message: String) {
		viewModelScope.launch {
			// The alert is launched in its own coroutine, so callers don't wait the 3500 ms it
			// stays shown.
			showAlertUseCase.alertHandler.showAlertWithDuration(AlertModel(message, type = 2), 3500L)
		}
	}
}

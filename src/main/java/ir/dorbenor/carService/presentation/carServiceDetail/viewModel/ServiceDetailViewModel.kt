/*
 * Loads one car service when the view model is created and exposes it as UI state. Initialization
 * reads the "id" argument from the SavedStateHandle, parses it to an Int and asks the repository
 * for that service inside viewModelScope. The result becomes either an error or a success state in
 * the flow, which observers collect.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.viewModel

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ServiceDetailViewModel @Inject constructor(
    val serviceRepository: CarServiceRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val uiState = MutableStateFlow(ServiceDetailUiState())

    init {
        Log.d("SERVICE_DETAIL", "fetchService: " + "ServiceDetailViewModel")
        Log.d("SERVICE_DETAIL", "fetchService: " + savedStateHandle.get<String>("id"))
        // If "id" is absent, no fetch starts and the state stays at its default.
        savedStateHandle.get<String>("id")?.let {
            Log.d("SERVICE_DETAIL", "serviceId: $it")
            viewModelScope.launch {
                val res = serviceRepository.fetchService(it.toInt())
                Log.d("SERVICE_DETAIL", "fetchService: $res")
                when (res) {
                    is DataResult.Error -> {
                        // copy keeps the other fields of the current state and replaces only
                        // service.
                        uiState.emit(uiState.value.copy(service = UiState.Error(res.errorBody)))
                    }

                    is DataResult.Success -> {
                        // The success value is cast to CarServiceResponse, and only its data field
                        // is passed on to the UI.
                        val carService = (res.value as CarServiceResponse).data
                        viewModelScope.launch {
                            uiState.emit(
                                uiState.value.copy(
                                    service = UiState.Success(carService)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Holds the vehicle list screen's state in a StateFlow and refreshes it from the repository. An
 * unfiltered fetch runs at creation, and typed text reaches searchVehicles after a debounce. Brand
 * changes or resets clear the text and search again at once. Each request emits Error or Success
 * into the same uiState, so whichever finishes last sets the state.
 */
package ir.dorbenor.vehicle.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity
import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import ir.dorbenor.vehicle.domain.repository.VehicleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class VehicleViewModel @Inject constructor(val vehicleRepository: VehicleRepository) : ViewModel() {

    /**
     * Each update copies the current value, so selectedBrand and selectedModel survive result
     * changes.
     */
    var uiState = MutableStateFlow(VehicleState())
    val searchQueryText = MutableStateFlow("")

    init {
        viewModelScope.launch {
            fetchVehicles()
        }
        // Text must stay unchanged for 1500 ms and differ from the last value before a search
        // runs, so clearing it can start one more unfiltered search later.
        viewModelScope.launch {
            searchQueryText
                .debounce(1500)
                .distinctUntilChanged()
                .collectLatest { query ->
                    // call API search
                    if (query.isNotBlank())
                        // Launched in viewModelScope rather than inside collectLatest, so a newer
                        // query does not cancel a running search.
                        viewModelScope.launch {
                            searchVehicles(query)
                        }
                    else
                        viewModelScope.launch {
                            searchVehicles(null)
                        }
                }
        }
    }

    private suspend fun fetchVehicles() {
        when (val res = vehicleRepository.fetchVehicles(null, null, null)) {
            is DataResult.Error -> uiState.emit(uiState.value.copy(state = UiState.Error(res.errorBody)))

            is DataResult.Success -> updateResponse(res.value)
        }
    }

    /**
     * An id is sent only when its pair's first flag is true; for example, (false, brand) sends
     * null for the brand.
     */
    private suspend fun searchVehicles(query: String?) {
        when (val res = vehicleRepository.fetchVehicles(
            if (uiState.value.selectedBrand?.first == true)
                uiState.value.selectedBrand?.second?.id
            else
                null,
            if (uiState.value.selectedModel?.first == true)
                uiState.value.selectedModel?.second?.id
            else
                null,
            query
        )) {
            is DataResult.Error -> uiState.emit(uiState.value.copy(state = UiState.Error(res.errorBody)))

            is DataResult.Success -> updateResponse(res.value)
        }
    }

    private fun updateResponse(response: VehicleEntity) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(state = UiState.Success(response)))
        }
    }

    /**
     * Runs without the debounce; null searches by the selected brand and model only.
     */
    fun searchQuery(text: String? = null) {
        viewModelScope.launch {
            searchVehicles(text)
        }
    }

    fun onBrandSelectionChange(selectedVehicleBrand: VehicleBrandEntity) {
        // Without a previously selected brand no pair is passed on
        val pair =
            if (uiState.value.selectedBrand == null) null else (true to selectedVehicleBrand)
        searchQueryText.value = ""
        viewModelScope.launch(block = VehicleViewModelSetVehicleBrandClosure(this, pair))
        searchQuery()
    }

    fun resetBrand() {

        // Keeps the brand entity but clears its flag, so searches stop filtering by it; a null
        // selection stays null.
        val newValue = uiState.value.selectedBrand?.copy(
            first = false
        )
        searchQueryText.value = ""
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(selectedBrand = newValue))
        }
        searchQuery()
    }
}

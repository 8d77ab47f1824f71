/*
 * Keeps the car-service home screen state in one state flow, filled by two repository collectors
 * started in init and by a launched sheet-visibility closure. Each writer copies in only its own
 * field, so cars info, header image and sheet visibility never overwrite one another.
 */
package ir.dorbenor.carService.presentation.homeScreen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.repository.CarRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CarHomeServiceViewModel @Inject constructor(
    val carRepository: CarRepository,
    val dataResultMapper: DataResultMapper,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Changed only through update, which applies each copy atomically, so the collectors and the
     * closure do not lose each other's fields.
     */
    var uiState = MutableStateFlow(CarHomeServiceUiState())


    init {
        viewModelScope.launch(ioDispatcher) {
            // The null start value is dropped by filterNotNull, and collectLatest cancels handling
            // of an older emission once a newer one arrives.
            carRepository.carsInfoFlow.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
                null
            ).filterNotNull().collectLatest {
                // Only a pair with a non-null first part and a Success second part is stored; any
                // other pair is skipped, so the last stored carsInfo stays in place.
                if (it.first != null && it.second is DataResult.Success<*>) {
                    this@CarHomeServiceViewModel.uiState.update { state -> state.copy(carsInfo = it) }
                }
            }
        }

        viewModelScope.launch {
            carRepository.headerImageUrlFlow.collectLatest {
                Log.d("CarHomeServiceViewModel", "observeHeaderImage: $it")
                Log.d(
                    "CarHomeServiceViewModel",
                    "observeHeaderImage: ${(it as? DataResult.Success<String>)?.value} "
                )
                // Every header result, whatever its kind, is mapped and replaces the previous
                // value.
                val headerImageUrlUiState =
                    dataResultMapper.mapDataResultToUiState<ApiErrorBody, String>(it as DataResult<String>)
                this@CarHomeServiceViewModel.uiState.update { state ->
                    state.copy(headerImageUrlAndTheme = headerImageUrlUiState)
                }
            }
        }
    }

    fun setCarSelectionSheetVisibility(value: Boolean) {
        viewModelScope.launch(block = CarHomeServiceViewModelSetCarSelectionSheetVisibilityClosure(this, value))
    }

    fun storeCurrentCarId(id: Int) {
        viewModelScope.launch(block = CarHomeServiceViewModelStoreCurrentCarIdClosure(this, id))
    }
}

/*
 * Keeps the car service screen's state in one flow and forwards paging to a screen-level helper.
 * On creation, a collector rebuilds the state whenever the repository's car info emits, carrying
 * over the current service list.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.presentation.carServiceList.screen.fetchNextCarArchivePage
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.repository.CarRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CarServiceViewModel @Inject constructor(
    val carArchiveRepository: CarServiceRepository,
    val carRepository: CarRepository,
    val ioDispatcher: CoroutineDispatcher,
    val dateFormatterUseCase: DateFormatterUseCase,
    val calendarRepository: CalendarRepository?
) :
    ViewModel() {

    /**
     * Writers replace the whole value, so both fields change in one emission.
     */
    val uiState: MutableStateFlow<CarServiceUiState> = MutableStateFlow(CarServiceUiState())

    init {
        // Keep the car info in the UI state in sync with the repository, leaving the service list as is
        viewModelScope.launch(ioDispatcher) {
            // The null initial value is dropped by filterNotNull, so only repository emissions
            // reach the state, and upstream stays active 5 s after the last subscriber leaves.
            carRepository.carsInfoFlow.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE), null).filterNotNull().collectLatest {
                // Reuse the current list so that a car update does not reset it to Empty.
                val carServiceList = this@CarServiceViewModel.uiState.value.carServiceList
                this@CarServiceViewModel.uiState.emit(CarServiceUiState(carServiceList, it))
            }
        }
    }

    /**
     * The caller owns these Compose states, so the page number, count, error and items persist
     * between calls.
     */
    suspend fun loadCarServices(
        lastPageFetched: MutableState<Int>,
        maxCount: MutableState<Int>,
        errorMessage: MutableState<String?>,
        items: MutableState<List<CarServiceModel>>,
    ) = fetchNextCarArchivePage(lastPageFetched, maxCount, errorMessage, items, this)
}

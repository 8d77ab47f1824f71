/*
 * Holds the city selection screen state in one MutableStateFlow and exposes it as a StateFlow that
 * stays active only while it has collectors. fetchCities asks the repository for categories and
 * flattens them into one display list. Each setter launches a coroutine in viewModelScope that
 * emits a copy of the current state with one field changed. Profile observation and search text
 * updates run through separate closure classes that read and write the same _uiState.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ir.dorbenor.citySelection.domain.entity.CityListItemType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import ir.dorbenor.citySelection.domain.entity.CityListModel
import ir.dorbenor.citySelection.domain.repository.CitySelectionRepository
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class CitySelectionViewModel @Inject constructor(
    val citySelectionRepository: CitySelectionRepository,
    val profileRepository: ProfileRepository,
    val showAlertUseCase: ShowAlertUseCase,
) : ViewModel() {
    val _uiState = MutableStateFlow(CitySelectionUiState())
    /**
     * The shared flow stays active for 5000 ms after the last collector leaves, so a short gap
     * between collectors does not restart it. A new default CitySelectionUiState is the value
     * until the first emission.
     */
    val uiState: StateFlow<CitySelectionUiState> = CitySelectionViewModelSpecialInlinedMapClosure(_uiState)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            CitySelectionUiState()
        )

    internal fun setSubmitLoadingVisibility(visibility: Boolean) {
        viewModelScope.launch(block = CitySelectionViewModelSetSubmitLoadingVisibilityClosure(this, visibility))
    }

    /**
     * This suspends, so it must be called from a coroutine. It first sets cities to Loading and
     * then replaces that with Success or Error. A result that is neither leaves Loading in place.
     */
    suspend fun fetchCities() {
        setCities(UiState.Loading)

        val result = citySelectionRepository.fetchCities()
        if (result is DataResult.Success) {
            // each category entry is followed by the entries of its cities
            val mappedCities =result.value.flatMap { category->

                mutableListOf<CityListModel>().apply {
                    // Title rows carry no id. Only City rows pass it.id.
                    add(CityListModel(CityListItemType.Title,category.name))
                    category.items.forEach {
                        add(CityListModel(CityListItemType.City,it.name, it.id))
                    }
                }
            }
            setCities(UiState.Success(mappedCities))
        } else if (result is DataResult.Error) {
            setCities(UiState.Error(result.errorBody))
        }
    }

    /**
     * The emit runs in a newly launched coroutine, so the new value may not be in _uiState yet
     * when this returns.
     */
    fun setCities(value: UiState<List<CityListModel>, ApiErrorBody>) {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(cities = value))
        }
    }

    /**
     * This flag drives the info dialog. The update is asynchronous in the same way as setCities.
     */
    fun setInfoDialogVisibility(visibility: Boolean) {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isInfoDialogVisible = visibility))
        }
    }

    fun setSearchbarVisibility(visibility: Boolean) {
        viewModelScope.launch(block = CitySelectionViewModelSetSearchbarVisibilityClosure(this, visibility))
    }

    fun observeProfileFlow(navController: NavController) {
        viewModelScope.launch(block = CitySelectionViewModelObserveProfileFlowClosure(this, navController))
    }

    fun onSearchTextChanged(value: String) {
        viewModelScope.launch(block = CitySelectionViewModelOnSearchTextChangedClosure(this, value))
    }
}

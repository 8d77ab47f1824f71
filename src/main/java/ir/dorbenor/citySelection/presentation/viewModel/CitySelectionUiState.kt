/*
 * Holds read-only state for a city selection screen, changed through data class copy: the city
 * list loads through UiState starting Empty, alongside a separately stored filtered list, search
 * and dialog flags, and the chosen city.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import ir.dorbenor.citySelection.domain.entity.CityListModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState

data class CitySelectionUiState(
    val cities: UiState<List<CityListModel>, ApiErrorBody> = UiState.Empty,
    val filteredCities: List<CityListModel> = emptyList(),
    val isInfoDialogVisible: Boolean = false,
    val isSearchBarVisible: Boolean = false,
    val searchText: String? = null,
    val submitLoading: Boolean = false,
    val selectedCity: CityListModel? = null
)

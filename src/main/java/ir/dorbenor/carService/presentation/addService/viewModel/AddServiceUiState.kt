/*
 * Holds one immutable snapshot of the add-service screen: the chosen car and car list, service
 * types and which are picked, the service being edited, reminder choices, a calendar date, and
 * flags for open sheets and leaving the screen. Every property has a default, so
 * AddServiceUiState() is the starting state.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

/**
 * carInfo pairs the selected car with the car-list result, both null at first. Each
 * selectedServiceTypes entry pairs a type name with its picked flag. remindOptions pairs the
 * chosen option, which may be null, with all choices.
 */
data class AddServiceUiState(
    val carInfo: Pair<Car?, DataResult<List<Car>>?> = null to null,
    val serviceTypes: UiState<List<String>, ApiErrorBody> = UiState.Empty,
    val currentService: UiState<CarServiceModel, ApiErrorBody> = UiState.Empty,
    val selectedServiceTypes: UiState<List<Pair<String, Boolean>>, ApiErrorBody> = UiState.Empty,
    val isServiceTypesSheetVisible: Boolean = false,
    val isCarSelectionSheetVisible: Boolean = false,
    val isCalendarSheetVisible: Boolean = false,
    val isDeleteServiceSheetVisible: Boolean = false,
    val isRemindServiceSheetVisible: Boolean = false,
    val navigateUp: Boolean = false,
    val remindOptions: UiState<Pair<RemindOption?, List<RemindOption>>, ApiErrorBody> = UiState.Empty,
    val currentSelectedDate: CalendarDay? = null
)

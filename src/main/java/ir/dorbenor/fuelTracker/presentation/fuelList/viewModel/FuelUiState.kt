/*
 * Holds the whole state of a fuel list screen in one immutable value: the car list result, fuel
 * records and a filtered subset, fuel prices, a selected date, the record being edited, a currency
 * format, and one visibility flag per bottom sheet.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

/**
 * carsInfo and fuelPricesModel each pair one item with a result that wraps a list of the same
 * type. With every default, a new instance has no car, no fuel records, all sheets hidden and no
 * selected date.
 */
data class FuelUiState(
    val carsInfo: Pair<Car?, DataResult<List<Car>?>?> = Pair(null, null),
    val fuels: UiState<ResponseEntity<List<FuelModel>>, ApiErrorBody> = UiState.Empty,
    val filteredFuels: UiState<List<FuelModel>, ApiErrorBody> = UiState.Empty,
    val fuelPricesModel: Pair<FuelPriceModel?, UiState<ResponseEntity<List<FuelPriceModel>>, ApiErrorBody>> =
        Pair(null, UiState.Empty),
    val isAddNewFuelSheetVisible: Boolean = false,
    val isFuelPricesSheetVisible: Boolean = false,
    val expandedFuelSelectItems: MutableList<Int> = mutableListOf(),
    val isCarSelectionSheetVisible: Boolean = false,
    val isCalendarSheetVisible: Boolean = false,
    val currentSelectedDate: CalendarDay? = null,
    val isDeleteFuelSheetVisible: Boolean = false,
    val currentFuelForEdit: FuelModel? = null,
    val currencyFormat: Pair<String?, String?> = Pair(null, null),
)

/*
 * Renders the fuel tracker for the current car from one UI state flow in the view model. A header
 * row holds a back button. Below it comes a spinner, the filtered entry list or an empty view. A
 * floating add control is hidden while the add, car or delete sheet is open, and the sheets are
 * stacked above it in a Box. User actions go back to the view model, through its setters or
 * through closure objects launched in viewModelScope, and the screen redraws from the next state.
 * The add sheet edits whatever currentFuelForEdit holds, and the delete sheet exists only while it
 * is set.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ir.dorbenor.carService.presentation.calendar.CalendarSheet
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.fuelTracker.presentation.addFuel.DeleteFuelTrackerSheet
import ir.dorbenor.fuelTracker.presentation.addFuel.sheet.AddFuelSheet
import ir.dorbenor.fuelTracker.presentation.addFuel.sheet.FuelPriceListSheet
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModelClearFuelModelForEditClosure
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModelSetCalendarDateClosure
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModelStoreCurrentCarIdClosure
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet
import kotlinx.coroutines.launch

/**
 * The fuel log of the selected car: its entries, the button that adds one, and the sheets
 * that add or edit an entry, pick its price and date, pick the car, and delete an entry.
 */
@Composable
fun FuelTrackerListScreen(navController: NavController, viewModel: FuelTrackerViewModel = hiltViewModel()) {
    // collectAsState reads the StateFlow's current value first and recomposes on each new state.
    val uiState by viewModel.uiState.collectAsState()
    // carsInfo pairs the current car with the result of loading every car. cars stays null unless
    // that load succeeded.
    val car = uiState.carsInfo.first
    val cars = (uiState.carsInfo.second as? DataResult.Success)?.value
    // The price and calendar sheets are left out, so opening them from the add sheet changes
    // nothing here.
    val anySheetVisible = uiState.isAddNewFuelSheetVisible || uiState.isCarSelectionSheetVisible ||
        uiState.isDeleteFuelSheetVisible
    Box(modifier = Modifier.fillMaxSize().background(LocalColors.current.iWhite)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = FuelTrackerListScreenFuelTrackerListScreenClosure2x1x1(navController)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "back")
                }
                RTLText(text = "ثبت سوخت خودرو", modifier = Modifier.weight(1f))
            }
            val fuels = uiState.filteredFuels
            when {
                // Checked in order. With no car, or while the unfiltered fuels are loading, the
                // spinner wins even if filteredFuels already holds a result, and the later
                // branches can treat car as non-null. After that, any filteredFuels state other
                // than Success shows the empty view.
                car == null || uiState.fuels is UiState.Loading -> CustomLoading()
                // Edit runs the view-model closure with the tapped entry and then opens the add
                // sheet.
                fuels is UiState.Success -> FuelList(
                    currentCar = car,
                    fuelModels = fuels.value,
                    lazyListState = rememberLazyListState(),
                    onEditButtonPressed = {
                        FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x1(viewModel)(it)
                        viewModel.setAddNewSheetVisibility(true)
                    },
                    onDeleteButtonPressed = FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x2(viewModel),
                    isItemExpanded = FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x3(viewModel),
                    onItemExpand = FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x4(viewModel),
                    onItemCollapse = FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x5(viewModel),
                    onCarSelectionSheetClicked = FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x6(viewModel),
                    isSheetsVisible = true,
                    currencyFormat = uiState.currencyFormat
                )

                else -> FuelEmptyList(car, FuelTrackerListScreenFuelTrackerListScreenClosure2x3x1x1(viewModel))
            }
        }
        // Bottom-aligned in the Box and drawn before the sheets, so open sheets cover it. Its
        // content closure receives the view model.
        AnimatedVisibility(
            visible = !anySheetVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            content = FuelTrackerListScreenFuelTrackerListScreenClosure2x2x1(viewModel)
        )
        // The add sheet needs a Car, so it is left out until one is known. When hidden, it returns
        // early by itself.
        if (car != null) {
            // The nullable first part of currencyFormat becomes an empty string. Closing hides the
            // sheet and then clears the edit model in viewModelScope, so the next open is a new
            // entry unless an edit sets it again. onSubmit updates a model that has an id and adds
            // one that has none.
            AddFuelSheet(
                isVisible = uiState.isAddNewFuelSheetVisible,
                currentLicense = car,
                currentFuel = uiState.currentFuelForEdit,
                selectedFuelPrice = uiState.fuelPricesModel.first,
                selectedDate = uiState.currentSelectedDate,
                currencyFormat = Pair(uiState.currencyFormat.first ?: "", uiState.currencyFormat.second),
                formatPrice = viewModel.appRepository::formatPriceBasedOnCurrentCurrency,
                isShownFuelPrices = viewModel::setFuelPriceSheetVisibility,
                isCalendarSheetVisible = viewModel::setCalendarSheetVisibility,
                onOutSidePressed = {
                    viewModel.setAddNewSheetVisibility(false)
                    viewModel.viewModelScope.launch(block = FuelTrackerViewModelClearFuelModelForEditClosure(viewModel))
                },
                onSubmit = { if (it.id != null) viewModel.updateFuel(it) else viewModel.addFuel(it) }
            )
        }
        // fuelPricesModel pairs the selected price with the loaded list. The price sheet is
        // composed only when both are present, so before that its flag shows nothing.
        val prices = uiState.fuelPricesModel.second.value?.data
        val selectedPrice = uiState.fuelPricesModel.first
        if (prices != null && selectedPrice != null) {
            FuelPriceListSheet(
                selectedFuelPrice = selectedPrice,
                fuelPriceModels = prices,
                onSelectedFuel = viewModel::setSelectedFuelPrice,
                isVisible = uiState.isFuelPricesSheetVisible,
                onOutSidePressed = { viewModel.setFuelPriceSheetVisibility(false) }
            )
        }
        // Composed only while its flag is set, hence isVisible = true. On a pick, the copy is made
        // from the flow's value at click time rather than this snapshot, and it sets the date and
        // clears the flag in one state.
        if (uiState.isCalendarSheetVisible) {
            CalendarSheet(
                isVisible = true,
                onOutSidePressed = { viewModel.setCalendarSheetVisibility(false) },
                currentSelectedDate = uiState.currentSelectedDate,
                onDateClicked = {
                    viewModel.viewModelScope.launch(
                        block = FuelTrackerViewModelSetCalendarDateClosure(
                            viewModel, viewModel.uiState.value.copy(currentSelectedDate = it, isCalendarSheetVisible = false)
                        )
                    )
                }
            )
        }
        // Composed even while car or cars is null, with editing turned off. A chosen car without
        // an id is stored as 0.
        CarSelectionSheet(
            car = car,
            cars = cars,
            isVisible = uiState.isCarSelectionSheetVisible,
            onOutsidePressed = { viewModel.setCarSelectionSheetVisibility(false) },
            onCarChose = { viewModel.viewModelScope.launch(block = FuelTrackerViewModelStoreCurrentCarIdClosure(viewModel, it.id ?: 0)) },
            isCrudEnabled = false
        )
        // Confirming hides the sheet before deleteFuel runs. The license is null while no car is
        // known.
        uiState.currentFuelForEdit?.let { fuel ->
            DeleteFuelTrackerSheet(
                currentFuel = fuel,
                isVisible = uiState.isDeleteFuelSheetVisible,
                license = car?.license,
                onOutsidePressed = { viewModel.setDeleteFuelSheetVisibility(false) },
                onDeleteFuel = {
                    viewModel.setDeleteFuelSheetVisibility(false)
                    viewModel.deleteFuel(it)
                }
            )
        }
    }
}

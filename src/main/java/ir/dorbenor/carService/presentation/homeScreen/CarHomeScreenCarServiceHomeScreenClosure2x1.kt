/*
 * Builds the car service home screen content as a composable lambda: a full-size box with a lazy
 * list of service items and, above it, a car selection sheet. The sheet takes its cars from the UI
 * state and sends outside presses and car picks to the view model.
 */
package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import ir.dorbenor.carService.presentation.model.CarServiceHomeScreenItemInfo
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet

fun CarHomeScreenCarServiceHomeScreenClosure2x1(
    uiState: State<CarHomeServiceUiState>,
    carServiceHomeScreenItems: List<CarServiceHomeScreenItemInfo>,
    density: Density,
    onCarSheetClick: () -> Unit,
    viewModel: CarHomeServiceViewModel
): @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                content = CarHomeScreenCarServiceHomeScreenClosure2x1x1x1(
                    carServiceHomeScreenItems,
                    uiState,
                    density,
                    onCarSheetClick
                )
            )

            // First is the current car, second the load result for all cars; both default to null.
            val (carInfo, cars) = uiState.value.carsInfo
            // Without a successful car list and a current car, only the list is drawn.
            if (cars is DataResult.Success && carInfo != null)
                // CRUD actions are off, so the sheet only switches the current car.
                CarSelectionSheet(
                    car = carInfo,
                    cars = cars.value,
                    isVisible = uiState.value.isCarSelectionSheetVisible,
                    onOutsidePressed = CarHomeScreenCarServiceHomeScreenClosure2x1x1x2(viewModel),
                    onCarChose = { car: Car ->
                        val carId = car.id!!
                        // Only store the selection when it differs from the current car
                        if (viewModel.uiState.value.carsInfo.first?.id != carId)
                            viewModel.storeCurrentCarId(carId)
                    },
                    isCrudEnabled = false,
                )
        }
}

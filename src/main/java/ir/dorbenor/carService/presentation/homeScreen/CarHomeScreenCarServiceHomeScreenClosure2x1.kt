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

class CarHomeScreenCarServiceHomeScreenClosure2x1(
    private val uiState: State<CarHomeServiceUiState>,
    private val carServiceHomeScreenItems: List<CarServiceHomeScreenItemInfo>,
    private val density: Density,
    private val onCarSheetClick: () -> Unit,
    private val viewModel: CarHomeServiceViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                content = CarHomeScreenCarServiceHomeScreenClosure2x1x1x1(
                    carServiceHomeScreenItems,
                    uiState,
                    density,
                    onCarSheetClick
                )
            )

            val (carInfo, cars) = uiState.value.carsInfo
            if (cars is DataResult.Success && carInfo != null)
                CarSelectionSheet(
                    currentCar = carInfo,
                    cars = cars.value,
                    isVisible = uiState.value.isCarSelectionSheetVisible,
                    onDismissRequest = CarHomeScreenCarServiceHomeScreenClosure2x1x1x2(viewModel),
                    onNewCarSelect = { car: Car ->
                        val carId = car.id!!
                        // Only store the selection when it differs from the current car
                        if (viewModel.uiState.value.carsInfo.first?.id != carId)
                            viewModel.storeCurrentCarId(carId)
                    },
                )
        }
    }
}

package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.calendar.CalendarSheet
import ir.dorbenor.carService.presentation.sheet.DeleteServiceConfirmSheet
import ir.dorbenor.carService.presentation.sheet.RemindServiceSheet
import ir.dorbenor.carService.presentation.sheet.ServiceTypesSheet
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet

/**
 * The bottom sheets of the add-service screen: service types, car selection, calendar,
 * delete confirmation and service reminder.
 */
fun AddServiceScreenAddServiceContentClosure4x2x4(
  uiState: State<AddServiceUiState>,
  scope: BoxScope,
  changed: Int,
  viewModel: AddServiceViewModel,
): @Composable () -> Unit = {
        if (uiState.value.isServiceTypesSheetVisible &&
          uiState.value.selectedServiceTypes.value?.isNotEmpty() == true
        ) {
          ir.dorbenor.carService.presentation.sheet.ServiceTypesSheet(
            serviceTypes = uiState.value.selectedServiceTypes.value!!,
            isVisible = uiState.value.isServiceTypesSheetVisible,
            onDismiss = AddServiceScreenAddServiceContentClosure4x2x4x1(viewModel),
            onServiceTypeSelected = AddServiceScreenAddServiceContentClosure4x2x4x2(viewModel),
          )
        }

        if (uiState.value.carInfo.first != null && uiState.value.carInfo.second is DataResult.Success) {
          ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet(
            selected = uiState.value.carInfo.first,
            cars = (uiState.value.carInfo.second as DataResult.Success<List<Car>>).value,
            visible = uiState.value.isCarSelectionSheetVisible,
            onConfirmClicked = AddServiceScreenAddServiceContentClosure4x2x4x3(viewModel),
            onDismiss = AddServiceScreenAddServiceContentClosure4x2x4x4(viewModel),
            showAddButton = false,
          )
        }
        ir.dorbenor.carService.presentation.calendar.CalendarSheet(
          visible = uiState.value.isCalendarSheetVisible,
          onDismissClicked = AddServiceScreenAddServiceContentClosure4x2x4x5(viewModel),
          selectedDate = uiState.value.currentSelectedDate,
          onDateSelect = AddServiceScreenAddServiceContentClosure4x2x4x6(viewModel),
        )

        if (uiState.value.currentService.value != null) {
          ir.dorbenor.carService.presentation.sheet.DeleteServiceConfirmSheet(
            visible = uiState.value.isDeleteServiceSheetVisible,
            onDismiss = AddServiceScreenAddServiceContentClosure4x2x4x7(viewModel),
            carServiceModel = uiState.value.currentService.value!!,
            onConfirm = AddServiceScreenAddServiceContentClosure4x2x4x8(viewModel),
          )
        }

        val remindOptions = uiState.value.remindOptions.value?.second
        if (remindOptions != null) {
          ir.dorbenor.carService.presentation.sheet.RemindServiceSheet(
            visible = uiState.value.isRemindServiceSheetVisible,
            onDismiss = AddServiceScreenAddServiceContentClosure4x2x4x9x1(viewModel),
            options = remindOptions,
            onOptionSelected = AddServiceScreenAddServiceContentClosure4x2x4x9x2(viewModel),
          )
        }
}

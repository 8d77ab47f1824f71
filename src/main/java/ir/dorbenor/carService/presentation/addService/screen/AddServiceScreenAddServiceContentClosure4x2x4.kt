/*
 * Builds the composable that hosts the add-service screen's five bottom sheets inside the caller's
 * BoxScope. Each time it recomposes, it reads uiState.value again, so sheet visibility and
 * contents follow the latest state. Each callback comes from a sibling factory that is handed the
 * same viewModel. The service types, car selection, delete and reminder sheets are only composed
 * when their data is present. The calendar sheet is always composed and relies on its isVisible
 * flag alone.
 */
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
  viewModel: AddServiceViewModel,
): @Composable () -> Unit = {
        if (uiState.value.isServiceTypesSheetVisible &&
          uiState.value.selectedServiceTypes.value?.isNotEmpty() == true
        ) {
          // The sheet is only reached when its flag is already true, so isVisible here is always
          // true. The !! below depends on the check above, where "== true" also rejects a null
          // list.
          scope.ServiceTypesSheet(
            services = uiState.value.selectedServiceTypes.value!!,
            isVisible = uiState.value.isServiceTypesSheetVisible,
            onOutsidePressed = AddServiceScreenAddServiceContentClosure4x2x4x1(viewModel),
            onServiceTypeClicked = AddServiceScreenAddServiceContentClosure4x2x4x2(viewModel),
          )
        }

        if (uiState.value.carInfo.first != null && uiState.value.carInfo.second is DataResult.Success) {
          // The unchecked cast assumes that a successful car load carries a List<Car>.
          // isCrudEnabled = false limits the sheet to choosing a car during this flow.
          scope.CarSelectionSheet(
            car = uiState.value.carInfo.first,
            cars = (uiState.value.carInfo.second as DataResult.Success<List<Car>>).value,
            isVisible = uiState.value.isCarSelectionSheetVisible,
            onOutsidePressed = AddServiceScreenAddServiceContentClosure4x2x4x3(viewModel),
            onCarChose = AddServiceScreenAddServiceContentClosure4x2x4x4(viewModel),
            isCrudEnabled = false,
          )
        }
        scope.CalendarSheet(
          isVisible = uiState.value.isCalendarSheetVisible,
          onOutSidePressed = AddServiceScreenAddServiceContentClosure4x2x4x5(viewModel),
          currentSelectedDate = uiState.value.currentSelectedDate,
          onDateClicked = AddServiceScreenAddServiceContentClosure4x2x4x6(viewModel),
        )

        if (uiState.value.currentService.value != null) {
          // This sheet is composed whenever a current service exists, whether or not it is
          // visible, and visibility comes from the flag. The !! depends on the null check just
          // above.
          scope.DeleteServiceConfirmSheet(
            isVisible = uiState.value.isDeleteServiceSheetVisible,
            onOutsidePressed = AddServiceScreenAddServiceContentClosure4x2x4x7(viewModel),
            carServiceModel = uiState.value.currentService.value!!,
            onDeleteConfirmClicked = AddServiceScreenAddServiceContentClosure4x2x4x8(viewModel),
          )
        }

        val remindOptions = uiState.value.remindOptions.value?.second
        if (remindOptions != null) {
          // The local val reads remindOptions once, so the null check and the list passed below
          // use the same value.
          scope.RemindServiceSheet(
            isVisible = uiState.value.isRemindServiceSheetVisible,
            onOutsidePressed = AddServiceScreenAddServiceContentClosure4x2x4x9x1(viewModel),
            list = remindOptions,
            onItemSelect = AddServiceScreenAddServiceContentClosure4x2x4x9x2(viewModel),
          )
        }
}

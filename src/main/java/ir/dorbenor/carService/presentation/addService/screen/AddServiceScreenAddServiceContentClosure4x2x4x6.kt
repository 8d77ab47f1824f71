/*
 * Handles a day picked in the calendar in two steps. First it stores the Persian date and the
 * selected day, then it overwrites servicedAt with a formatted Gregorian date. Each step builds a
 * full state copy and launches its own view model closure on viewModelScope.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.lifecycle.viewModelScope

import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModelConvertPersianDateToGregorianDateClosure
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModelSetServiceDateClosure
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.UiState

import kotlinx.coroutines.launch

class AddServiceScreenAddServiceContentClosure4x2x4x6(private val viewModel: AddServiceViewModel) : (CalendarDay) -> Unit {
    override fun invoke(it: CalendarDay) {
        // First store the picked Persian date together with the selected day
        val dateState = viewModel.uiState.value.copy(
            currentService = UiState.Success(
                viewModel.uiState.value.currentService.value?.copy(servicedAt = it.formattedDate)
                    ?: CarServiceModel(servicedAt = it.formattedDate)
            ),
            currentSelectedDate = it
        )
        viewModel.viewModelScope.launch(block = AddServiceViewModelSetServiceDateClosure(viewModel, dateState))

        // Then replace it with the formatted Gregorian date
        val gregorianDate = viewModel.dateFormatterUseCase(it.formattedGregorianDate?.time as Long)
        // formattedGregorianDate must be set, since a null makes the cast to Long throw before
        // this state is built. This copy is read from uiState.value after the first launch, so it
        // keeps currentSelectedDate only if that state is already stored.
        val gregorianState = viewModel.uiState.value.copy(
            currentService = UiState.Success(
                viewModel.uiState.value.currentService.value?.copy(servicedAt = gregorianDate)
                    ?: CarServiceModel(servicedAt = gregorianDate)
            )
        )
        viewModel.viewModelScope.launch(
            block = AddServiceViewModelConvertPersianDateToGregorianDateClosure(viewModel, gregorianState)
        )
    }
}

/*
 * Prepares the UI state for editing one stored fuel record. It parses the record's submittedAt
 * string into a time and sets a copy of the repository's Persian calendar to that time. From there
 * it builds a Persian CalendarDay and an English Gregorian label for the date. It then marks the
 * price matching the record's liter price as selected and emits a single state update with the
 * record, the date and the prices.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.calendar.CalendarConstants
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kotlinx.coroutines.CoroutineScope

class FuelTrackerViewModelSetFuelToEditClosure(
    val viewModel: FuelTrackerViewModel,
    val fuelModel: FuelModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val calendarRepository: CalendarRepository = viewModel.calendarRepository
        val dateFormatterUseCase: DateFormatterUseCase = viewModel.dateFormatterUseCase
        val submittedAt = fuelModel.submittedAt
        // submittedAt must be non-null here, because a null value throws before any state is
        // emitted.
        val time = dateFormatterUseCase.parseToDate(submittedAt!!).time
        // Work on a copy of the repository's Persian calendar set to the submit time
        val persianCalendar =
            (calendarRepository as CalendarRepositoryImpl).persianCalendar.clone() as PersianCalendar
        persianCalendar.timeInMillis = time
        val selectedCalendar = GregorianCalendar()
        selectedCalendar.time = persianCalendar.time

        // For example, a Tuesday in March reads weekdays_en[3 - 1] and months_en[2], since
        // DAY_OF_WEEK counts from 1 on Sunday and MONTH counts from 0.
        val convertDate = "${CalendarConstants.weekdays_en[selectedCalendar.get(Calendar.DAY_OF_WEEK) - 1]}, ${
            CalendarConstants.months_en[selectedCalendar.get(Calendar.MONTH)]
        } ${selectedCalendar.get(Calendar.DAY_OF_MONTH)} ${selectedCalendar.get(Calendar.YEAR)}"
        val selectedDate = Date.from(selectedCalendar.toZonedDateTime().toInstant())

        // The Persian month is stored plus one, so a persianMonth of 0 becomes month 1.
        val calendarDay = CalendarDay(
            year = persianCalendar.persianYear,
            month = persianCalendar.persianMonth + 1,
            day = persianCalendar.persianDay,
            isHoliday = false,
            isToday = false,
            formattedDate = persianCalendar.persianLongDate,
            formattedDateSecondary = convertDate,
            formattedGregorianDate = selectedDate
        )
        // Takes the first price equal to the record's liter price; this is null if nothing matches
        // or the price list has no data.
        val selectedPrice =
            viewModel.uiState.value.fuelPricesModel.second.value?.data?.firstOrNull { it.price == fuelModel.fuelLiterPrice }
        val unselected =
            viewModel.uiState.value.fuelPricesModel.second.value?.data?.map {
                if (it.price == fuelModel.fuelLiterPrice) it.copy(isSelected = true)
                else it.copy(isSelected = false)
            }
        // If the price list has no data, the existing fuelPricesModel pair is kept as it is.
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
            currentFuelForEdit = fuelModel,
            currentSelectedDate = calendarDay,
            fuelPricesModel = if (unselected != null) selectedPrice to UiState.Success(ResponseEntity(unselected))
            else viewModel.uiState.value.fuelPricesModel,
            ))
    }
}

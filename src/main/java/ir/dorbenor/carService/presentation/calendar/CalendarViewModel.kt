/*
 * Builds a Persian-calendar month grid and publishes it through one StateFlow of CalendarUiState.
 * On creation it asks the repository for today, lays out that month, and marks today as loaded.
 * fetchMonthDays pads the month with the last days of the previous month and the first days of the
 * next, so the list fills whole rows of seven. Each cell gets a Persian long date and an English
 * Gregorian label. setSelectedDay republishes a chosen day in the today field, while
 * fetchMonthDays replaces all three fields at once.
 */
package ir.dorbenor.carService.presentation.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.persianCalendar.PersianCalendar
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CalendarViewModel @Inject constructor(val calendarRepository: CalendarRepository) : ViewModel() {
    /**
     * The single state holder the UI reads; each update emits a whole CalendarUiState, either a
     * copy with one field changed or a freshly built one.
     */
    val calendarUiState = MutableStateFlow(CalendarUiState())

    init {
        viewModelScope.launch {
            val today = calendarRepository.getToday()
            // today supplies both the day to highlight and the year and month to lay out.
            // fetchMonthDays launches its own coroutine, so its full-state emit is not ordered
            // against the emit below.
            fetchMonthDays(today, today.year, today.month)
            // copy keeps the current monthDays and currentMonth and only sets today.
            calendarUiState.emit(calendarUiState.value.copy(today = UiState.Success(today)))
        }
    }

    // sets [isSelected] on the given day and publishes it as today in uiState
    fun setSelectedDay(day: CalendarDay) {
        viewModelScope.launch {
            // Rebuilds the day field by field with isSelected forced to true; the matching entry
            // in monthDays is left unchanged.
            val updatedDay = CalendarDay(
                year = day.year,
                month = day.month,
                day = day.day,
                isToday = day.isToday,
                isHoliday = day.isHoliday,
                isCurrentMonth = day.isCurrentMonth,
                formattedDate = day.formattedDate,
                formattedDateSecondary = day.formattedDateSecondary,
                formattedGregorianDate = day.formattedGregorianDate,
                isSelected = true
            )

            calendarUiState.emit(
                calendarUiState.value.copy(
                    today = UiState.Success(updatedDay)
                )
            )
        }

    }

    /**
     * month is 1-based: month - 1 indexes daysOfMonth_fa, and month 1 wraps its previous month to
     * 12 of year - 1. date becomes currentMonth, and its day number picks the highlighted cell.
     */
    fun fetchMonthDays(date: CalendarDay, year: Int, month: Int) {
        viewModelScope.launch {
            // The persianCalendar held by the implementation is the template every cell clones, so
            // setPersianDate is applied to copies rather than to the repository's instance.
            val repo = calendarRepository as CalendarRepositoryImpl

            val today = (repo.persianCalendar.clone() as PersianCalendar)
            val todayDay = today.persianDay
            // Compares the requested month against persianMonth + 1, so today counts as part of
            // this grid only when both its year and month match.
            val isTodayMonth =
                today.persianYear == year && (today.persianMonth + 1) == month

            val calendar = (repo.persianCalendar.clone() as PersianCalendar).apply {
                setPersianDate(year, month, 1)
            }
            val isLeap = calendar.isPersianLeapYear
            // Number of leading cells taken from the previous month, derived from the weekday of
            // the 1st.
            val start = calendar.persianWeekDay % 7

            val prevMonth = if (month == 1) 12 else month - 1
            // Month 12 gets one extra day in a leap year.
            val daysInMonth =
                CalendarConstants.daysOfMonth_fa[month - 1] + if (isLeap && month == 12) 1 else 0
            // For month 1 the previous month is 12 of the previous year, so that year's leap flag
            // decides the extra day; (prevMonth - 1 + 12) % 12 keeps the index in 0..11.
            val daysInPrev =
                CalendarConstants.daysOfMonth_fa[(prevMonth - 1 + 12) % 12] +
                        if (month == 1) {
                            val prevYear = year - 1
                            val isPrevLeap =
                                (repo.persianCalendar.clone() as PersianCalendar).apply {
                                    setPersianDate(prevYear, month, 1)
                                }.isPersianLeapYear
                            if (isPrevLeap) 1 else 0
                        } else 0

            val days = mutableListOf<CalendarDay>()

            // Previous month days
            for (i in start - 1 downTo 0) {
                // Counting i down from start - 1 lists the days in ascending order and ends on the
                // month's last day; for example, start 3 and daysInPrev 30 give days 28, 29 and
                // 30.
                val c = (repo.persianCalendar.clone() as PersianCalendar).apply {
                    setPersianDate(if (month == 1) year - 1 else year, prevMonth, daysInPrev - i)
                }
                val gc = GregorianCalendar().apply { time = c.time }
                // DAY_OF_WEEK runs 1..7, hence the - 1, while MONTH is already 0-based, so both
                // index the English name arrays directly.
                val gregorianStr =
                    "${CalendarConstants.weekdays_en[gc.get(Calendar.DAY_OF_WEEK) - 1]}, ${CalendarConstants.months_en[gc.get(Calendar.MONTH)]} ${gc.get(Calendar.DAY_OF_MONTH)} ${gc.get(Calendar.YEAR)}"
                // The same instant as gc.time, routed through ZonedDateTime.
                val localDate = Date.from(gc.toZonedDateTime().toInstant())

                // Only weekday index 6 is flagged as a holiday, here and in the other two loops;
                // previous-month filler cells are never today or current-month.
                days.add(
                    CalendarDay(
                        year = if (month == 1) year - 1 else year,
                        month = prevMonth,
                        day = daysInPrev - i,
                        isToday = false,
                        isHoliday = c.persianWeekDay == 6,
                        isCurrentMonth = false,
                        formattedDate = c.persianLongDate,
                        formattedDateSecondary = gregorianStr,
                        formattedGregorianDate = localDate,
                        isSelected = false
                    )
                )
            }
            for (i in 1..daysInMonth) {
                val c = (repo.persianCalendar.clone() as PersianCalendar).apply {
                    setPersianDate(year, month, i)
                }
                val gc = GregorianCalendar().apply { time = c.time }
                val gregorianStr =
                    "${CalendarConstants.weekdays_en[gc.get(Calendar.DAY_OF_WEEK) - 1]}, ${CalendarConstants.months_en[gc.get(Calendar.MONTH)]} ${gc.get(Calendar.DAY_OF_MONTH)} ${gc.get(Calendar.YEAR)}"
                val localDate = Date.from(gc.toZonedDateTime().toInstant())
                // Matches today's Persian day number only inside the month that contains today;
                // the result feeds isToday, and isSelected keeps its default.
                val isSelected = (i == todayDay && isTodayMonth)

                days.add(
                    CalendarDay(
                        year = year,
                        month = month,
                        day = i,
                        isToday = isSelected,
                        isHoliday = c.persianWeekDay == 6,
                        isCurrentMonth = true,
                        formattedDate = c.persianLongDate,
                        formattedDateSecondary = gregorianStr,
                        formattedGregorianDate = localDate
                    )
                )
            }

            // Next month filler
            val totalCells = days.size
            // Pads the grid to whole weeks: for example, 3 leading cells plus 30 days make 33,
            // remainder 5, so days 1 and 2 of the next month are added for 35 cells.
            val remainder = totalCells % 7
            if (remainder > 0) {
                val fill = 7 - remainder
                for (i in 1..fill) {
                    val c = (repo.persianCalendar.clone() as PersianCalendar).apply {
                        // Month 12 rolls over to month 1 of year + 1.
                        setPersianDate(if (month == 12) year + 1 else year, if (month == 12) 1 else month + 1, i)
                    }
                    val gc = GregorianCalendar().apply { time = c.time }
                    val gregorianStr =
                        "${CalendarConstants.weekdays_en[gc.get(Calendar.DAY_OF_WEEK) - 1]}, ${CalendarConstants.months_en[gc.get(Calendar.MONTH)]} ${gc.get(Calendar.DAY_OF_MONTH)} ${gc.get(Calendar.YEAR)}"
                    val localDate = Date.from(gc.toZonedDateTime().toInstant())
                    days.add(
                        CalendarDay(
                            year = if (month == 12) year + 1 else year,
                            month = if (month == 12) 1 else month + 1,
                            day = i,
                            isToday = false,
                            isHoliday = c.persianWeekDay == 6,
                            isCurrentMonth = false,
                            formattedDate = c.persianLongDate,
                            formattedDateSecondary = gregorianStr,
                            formattedGregorianDate = localDate,
                            isSelected = false
                        )
                    )
                }
            }
            // Picks the current-month cell with the same day number as date; if the month has no
            // such day, date itself is used.
            val selectedTodayDay = days.find { it.isCurrentMonth && it.day == date.day } ?: date

            // Emits a freshly built state that replaces all three fields, including any today set
            // by init or setSelectedDay.
            calendarUiState.emit(
                CalendarUiState(
                    today = UiState.Success(selectedTodayDay),
                    monthDays = UiState.Success(days),
                    currentMonth = UiState.Success(date),
                )
            )
        }
    }
}

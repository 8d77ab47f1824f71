/*
 * Pairs a day with the next-month callback; invoking it with no arguments passes that stored day
 * to it.
 */
package ir.dorbenor.carService.presentation.calendar

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay

internal class CalendarSheetCalendarTodayContentLambda3InlinedNoRippleClickableClosure2x1(
    private val onNextClicked: (CalendarDay) -> Unit,
    private val calendarDay: CalendarDay
) : () -> Unit {
    override fun invoke() {
        onNextClicked(calendarDay)
    }
}

/*
 * Pairs a day with the previous-month callback; invoking it with no arguments hands that stored
 * day to the callback.
 */
package ir.dorbenor.carService.presentation.calendar

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay

internal class CalendarSheetCalendarTodayContentLambda3InlinedNoRippleClickableClosure1x1(
    private val onPreviousClicked: (CalendarDay) -> Unit,
    private val calendarDay: CalendarDay
) : () -> Unit {
    override fun invoke() {
        onPreviousClicked(calendarDay)
    }
}

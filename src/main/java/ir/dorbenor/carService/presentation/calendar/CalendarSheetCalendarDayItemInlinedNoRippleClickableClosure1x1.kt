/*
 * Binds a day to a day callback so that invoking it with no arguments passes that stored day
 * along.
 */
package ir.dorbenor.carService.presentation.calendar

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay

internal class CalendarSheetCalendarDayItemInlinedNoRippleClickableClosure1x1(
    private val onDayClicked: (CalendarDay) -> Unit,
    private val calendarDay: CalendarDay
) : () -> Unit {
    override fun invoke() {
        onDayClicked(calendarDay)
    }
}

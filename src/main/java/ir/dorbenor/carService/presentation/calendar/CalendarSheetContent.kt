/*
 * Composable wrapper that builds the calendar sheet's body closure from its arguments and invokes
 * it at once.
 */
package ir.dorbenor.carService.presentation.calendar

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay

// The calendar sheet's card (missing from the first commit): its body is CalendarSheetCalendarSheetClosure2x2.
@Composable
fun CalendarSheetContent(
    listState: LazyGridState,
    daysTitle: List<String>,
    calendarContent: CalendarUiState,
    model: CalendarViewModel,
    onDateClicked: (CalendarDay) -> Unit,
    onOutSidePressed: () -> Unit,
) {
    // calendarContent is wrapped in rememberUpdatedState, so the closure reads the latest calendar
    // state on each recomposition rather than the value it was built with.
    CalendarSheetCalendarSheetClosure2x2(
        listState, daysTitle, rememberUpdatedState(calendarContent), model, onDateClicked, onOutSidePressed,
    )()
}

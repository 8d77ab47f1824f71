/*
 * Returns composable content for the calendar sheet: a fixed-height card with a seven-column lazy
 * grid. A full-row header shows today with previous and next handlers that compute the adjacent
 * year and month and ask the view model to fetch its days. Week-day titles and one cell per month
 * day follow. Today and the month days come from the shared calendar state, so view model updates
 * redraw the grid.
 */
package ir.dorbenor.carService.presentation.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay

internal fun CalendarSheetCalendarSheetClosure2x2(
    listState: LazyGridState,
    daysTitle: List<String>,
    calendarState: State<CalendarUiState>,
    calendarViewModel: CalendarViewModel,
    onDateClicked: (CalendarDay) -> Unit,
    onOutSidePressed: () -> Unit
): @Composable () -> Unit = {
        Card(
            modifier = Modifier
                .height(460.dp)
                .padding(16.dp),
            elevation = 0.dp,
        ) {
            LazyVerticalGrid(
                state = listState,
                modifier = Modifier.padding(vertical = 24.dp),
                columns = GridCells.Fixed(7),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                reverseLayout = false,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            ) {
                // Header row spanning the whole line with the month navigation
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    // Composing this header throws if today has not been set in the state yet,
                    // because of the non-null assertion.
                    CalendarTodayContent(
                        calendarState.value.today.value!!,
                        { currentCalendarDay ->
                            val year: Int
                            val month: Int

                            // January wraps back: month 1 of year Y gives month 12 of year Y-1;
                            // otherwise only the month drops by one.
                            if (currentCalendarDay.month - 1 == 0) {
                                year = currentCalendarDay.year - 1
                                month = 12
                            } else {
                                year = currentCalendarDay.year
                                month = currentCalendarDay.month - 1
                            }
                            calendarViewModel.fetchMonthDays(currentCalendarDay, year, month)
                        },
                        { currentCalendarDay ->
                            val year: Int
                            val month: Int

                            // For months 1 to 12 only month 12 meets this test, so December rolls
                            // to month 1 of the next year, while month 5 just becomes 6.
                            if (currentCalendarDay.month % 12 == 0) {
                                year = currentCalendarDay.year + 1
                                month = 1
                            } else {
                                year = currentCalendarDay.year
                                month = currentCalendarDay.month + 1
                            }
                            calendarViewModel.fetchMonthDays(currentCalendarDay, year, month)
                        }
                    )
                }
                // With seven titles these fill exactly one grid row above the day cells.
                items(count = daysTitle.size) { index ->
                    CalendarWeekDayTitle(daysTitle[index])
                }
                val currentDays = calendarState.value.monthDays.value
                // While the month days are null, only the header and titles are shown.
                if (currentDays != null)
                    // Keys are positions, so cell i keeps the same key when another month loads.
                    items(
                        count = currentDays.size,
                        key = { index -> index },
                    ) { index ->
                        CalendarDayItem(currentDays[index]) {
                            // Order matters: the caller sees the day first, then the view model
                            // records it as selected, and only then is the sheet asked to close.
                            onDateClicked(it)
                            calendarViewModel.setSelectedDay(it)
                            onOutSidePressed()
                        }
                    }
            }
        }
}

/*
 * Holds the calendar screen's state as three separately loaded values: today, the month's day grid
 * and the displayed month, each starting Empty.
 */
package ir.dorbenor.carService.presentation.calendar

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState

data class CalendarUiState(
    val today: UiState<CalendarDay, ApiErrorBody> = UiState.Empty,
    val monthDays: UiState<List<CalendarDay>, ApiErrorBody> = UiState.Empty,
    val currentMonth: UiState<CalendarDay, ApiErrorBody> = UiState.Empty
)

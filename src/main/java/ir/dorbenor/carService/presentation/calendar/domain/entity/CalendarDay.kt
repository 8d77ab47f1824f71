package ir.dorbenor.carService.presentation.calendar.domain.entity

import java.util.Date

/**
 * Represents a single day cell in the calendar grid.
 */
data class CalendarDay(
    val year: Int,
    val month: Int,
    val day: Int,
    val isToday: Boolean = false,
    val isHoliday: Boolean = false,
    val isCurrentMonth: Boolean = false,
    val formattedDate: String? = null,

    val formattedDateSecondary: String? = null,

    val formattedGregorianDate: Date? = null,
    val isSelected: Boolean = false,
)

/*
 * Converts a millisecond time to a Persian date string and supplies today as a CalendarDay.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay

interface CalendarRepository {
    fun convertGregorianToPersian(millis: Long): String
    suspend fun getToday(): CalendarDay
}

package ir.dorbenor.core.data.repository

import ir.dorbenor.carService.presentation.calendar.CalendarConstants
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.persianCalendar.PersianCalendar
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * Implementation of CalendarRepository that uses a local Persian calendar library
 * for conversions.
 *
 * @property persianCalendar The Persian calendar implementation used for conversions.
 */
class CalendarRepositoryImpl @Inject constructor(
    val persianCalendar: PersianCalendar,
) : CalendarRepository {

    /**
     * Converts a Gregorian date (Long timestamp) to a Persian date string.
     *
     * @param millis The Gregorian date in milliseconds (Long).
     * @return The converted Persian date as a string.
     */
    override fun convertGregorianToPersian(millis: Long): String {
        // Works on a clone so that setting timeInMillis never changes the shared injected
        // calendar.
        val calendarInstance = persianCalendar.clone() as PersianCalendar
        calendarInstance.timeInMillis = millis
        return calendarInstance.persianLongDate
    }

    /**
     * Retrieves information about today's date.
     *
     * @return A [CalendarDay] object containing details about the current day.
     */
    override suspend fun getToday(): CalendarDay {

            // Today's date is taken from the injected calendar's own time, which this class never
            // changes because it only sets time on clones.
            val calendarInstance = persianCalendar.clone() as PersianCalendar
            val calendar = GregorianCalendar()
            calendar.time = calendarInstance.time

            // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus 1. MONTH is already 0-based,
            // so MONTH 0 reads months_en[0].
            val monthName =
                CalendarConstants.weekdays_en[calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1] +
                        ", " +
                        CalendarConstants.months_en[calendar.get(java.util.Calendar.MONTH)] +
                        " " +
                        calendar.get(java.util.Calendar.DAY_OF_MONTH) +
                        " " +
                        calendar.get(java.util.Calendar.YEAR)

            // The Gregorian date stored below comes from the system clock, not from
            // calendarInstance.
            val currentDate = GregorianCalendar()

            // month is persianMonth + 1, so a persianMonth of 0 is stored as 1.
            return CalendarDay(
                year = calendarInstance.persianYear,
                month = calendarInstance.persianMonth + 1,
                day = calendarInstance.persianDay,
                isToday = true,
                isCurrentMonth = true,
                formattedDate = calendarInstance.persianLongDate,
                formattedDateSecondary = monthName,
                formattedGregorianDate = Date.from(currentDate.toZonedDateTime().toInstant())
            )


    }
}

package ir.dorbenor.carService

import ir.dorbenor.carService.di.CarServiceModule
import ir.dorbenor.carService.presentation.calendar.CalendarViewModel
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.persianCalendar.PersianCalendar
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Solar Hijri calendar the car file rests on, and the calendar sheet's month grid built on it. */
@RunWith(RobolectricTestRunner::class)
class PersianCalendarTest {

    /**
     * month is 1-based here, while java.util.Calendar's is 0-based, hence month - 1. The time is
     * mid-morning, not midnight.
     */
    private fun on(year: Int, month: Int, day: Int) = PersianCalendar().apply { set(year, month - 1, day, 10, 0, 0) }

    /**
     * persianMonth is 0-based too, so +1 gives 1..12.
     */
    private fun persian(calendar: PersianCalendar) = Triple(calendar.persianYear, calendar.persianMonth + 1, calendar.persianDay)

    @Test fun gregorianToPersianAcrossNowruzAndLeapYears() {
        assertEquals(Triple(1402, 12, 29), persian(on(2024, 3, 19)))
        assertEquals(Triple(1403, 1, 1), persian(on(2024, 3, 20)))   // Nowruz 1403
        assertEquals(Triple(1403, 12, 30), persian(on(2025, 3, 20))) // 1403 is leap: Esfand has 30 days
        assertEquals(Triple(1404, 1, 1), persian(on(2025, 3, 21)))
        assertEquals(Triple(1403, 7, 1), persian(on(2024, 9, 22)))   // first 30-day month
        assertEquals(Triple(1403, 6, 31), persian(on(2024, 9, 21)))
        assertTrue(on(2024, 6, 1).isPersianLeapYear)
        assertFalse(on(2025, 6, 1).isPersianLeapYear)
        assertTrue(on(2021, 3, 20).isPersianLeapYear)                // 1399
    }

    @Test fun persianToGregorianRollsOverMonthsAndYears() {
        val calendar = PersianCalendar()
        // setPersianDate takes the month 1-based: 1 is Farvardin.
        calendar.setPersianDate(1404, 1, 1)
        // Calendar.MONTH is 0-based, hence Calendar.MARCH.
        assertEquals(listOf(2025, Calendar.MARCH, 21), listOf(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)))
        calendar.setPersianDate(1404, 12, 30)                         // 1404 is not leap: the day after 29 Esfand
        assertEquals(Triple(1405, 1, 1), persian(calendar))
        calendar.setPersianDate(1403, 0, 29)                          // month 0: Esfand of the year before
        assertEquals(Triple(1402, 12, 29), persian(calendar))
        // Month 13 rolls into Farvardin of the next year.
        calendar.setPersianDate(1403, 13, 1)
        assertEquals(Triple(1404, 1, 1), persian(calendar))
    }

    @Test fun weekDayAndDates() {
        val nowruz = on(2024, 3, 20)                                   // a Wednesday
        // Week days count from Saturday as 0, so Wednesday is 4 and Friday 6.
        assertEquals(4, nowruz.persianWeekDay)
        assertEquals(6, on(2024, 3, 22).persianWeekDay)               // Friday, the holiday
        assertEquals(0, on(2024, 3, 23).persianWeekDay)               // Saturday starts the week
        assertEquals("1403/01/01", nowruz.persianShortDate)
        assertEquals("چهارشنبه 1 فروردین 1403", nowruz.persianLongDate)
        // Pads to two digits.
        assertEquals("07", nowruz.formatToMilitary(7))
    }

    @Test fun serviceAndReminderDatesAsTheServiceLogShowsThem() {
        // ConvertGregorianDateLambda: the server's date parsed by DateFormatterUseCase, then the repository's long date
        val formatter = CarServiceModule.provideDateFormatterUseCase()
        val repository = CalendarRepositoryImpl(PersianCalendar())
        // 21 September 2024 is Saturday 31 Shahrivar 1403. The time of day leaves the date
        // unchanged.
        assertEquals("شنبه 31 شهریور 1403", repository.convertGregorianToPersian(formatter.parseToDate("2024-09-21 09:30:00").time))
        // Parsing and formatting round-trip the server's "yyyy-MM-dd HH:mm:ss" text.
        assertEquals("2024-09-21 09:30:00", formatter(formatter.parseToDate("2024-09-21 09:30:00").time))
    }

    @Test fun theCalendarSheetLaysOutAMonthFromSaturday() {
        val viewModel = CalendarViewModel(CalendarRepositoryImpl(PersianCalendar()))
        viewModel.fetchMonthDays(CalendarDay(1403, 1, 1), 1403, 1)
        // The month is read only after the main looper has run what was queued.
        ShadowLooper.idleMainLooper()
        val days = viewModel.calendarUiState.value.monthDays.value!!
        // Farvardin 1403 begins on a Wednesday: Saturday to Tuesday are the last days of Esfand 1402 (29 days)
        assertEquals(listOf(26, 27, 28, 29), days.take(4).map { it.day })
        assertTrue(days.take(4).none { it.isCurrentMonth })
        assertEquals((1..31).toList(), days.filter { it.isCurrentMonth }.map { it.day })
        // Whole weeks only. Farvardin gives 4 leading days plus 31, 35 in all.
        assertEquals(0, days.size % 7)
        // Holidays are Fridays. From a Wednesday on the 1st, they fall on the 3rd, 10th, 17th,
        // 24th and 31st.
        assertEquals(listOf(3, 10, 17, 24, 31), days.filter { it.isCurrentMonth && it.isHoliday }.map { it.day })

        viewModel.fetchMonthDays(CalendarDay(1403, 12, 1), 1403, 12)
        ShadowLooper.idleMainLooper()
        val esfand = viewModel.calendarUiState.value.monthDays.value!!
        assertEquals(30, esfand.count { it.isCurrentMonth })      // leap Esfand
        // 1 Esfand 1403 is a Wednesday too: 4 days of Bahman (30 days) before, 1 day of Farvardin 1404 after
        assertEquals(listOf(27, 28, 29, 30), esfand.take(4).map { it.day })
        // 30 Esfand is 29 days after a Wednesday, a Thursday. So 1 Farvardin fills the Friday: 4 +
        // 30 + 1 = 35.
        assertEquals(listOf(1), esfand.takeLastWhile { !it.isCurrentMonth }.map { it.day })
    }
}

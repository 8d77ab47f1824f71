package ir.dorbenor.persianCalendar

import java.time.LocalDate
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * The Solar Hijri (Jalali) calendar on a [GregorianCalendar]: the Persian date of the calendar's day, and
 * [setPersianDate] to move it to a Persian date (the time of day stays). Missing from the first commit, written
 * from its callers (the calendar sheet, the fuel log, the ticket list). Leap years follow the astronomical
 * calendar's 33-year cycles between the known break years (Borkowski's arithmetic), valid for the years -61..3177.
 */
class PersianCalendar @Inject constructor() : GregorianCalendar() {

    /** Between the parts of [persianShortDate]. */
    val delimiter = "/"

    val persianYear: Int get() = persianDate()[0]

    /** The month, 0 (Farvardin) to 11 (Esfand). */
    val persianMonth: Int get() = persianDate()[1] - 1

    val persianDay: Int get() = persianDate()[2]

    /** The day of the Persian week: 0 (Saturday) to 6 (Friday, the holiday). */
    val persianWeekDay: Int get() = get(DAY_OF_WEEK) % 7

    val isPersianLeapYear: Boolean get() = leapState(persianYear) == 0

    /** e.g. "سه‌شنبه 1 فروردین 1402". */
    val persianLongDate: String
        get() = "${WEEK_DAYS[persianWeekDay]} $persianDay ${MONTHS[persianMonth]} $persianYear"

    /** e.g. "1402/01/01". */
    val persianShortDate: String
        get() = formatToMilitary(persianYear) + delimiter + formatToMilitary(persianMonth + 1) + delimiter + formatToMilitary(persianDay)

    /** Moves the calendar to the Persian date [year]/[month]/[day], month 1 to 12; a month or day out of range rolls over. */
    fun setPersianDate(year: Int, month: Int, day: Int) {
        val y = year + Math.floorDiv(month - 1, 12)
        val m = Math.floorMod(month - 1, 12) + 1
        val date = LocalDate.ofEpochDay(farvardinFirst(y) + (m - 1) * 31 - m / 7 * (m - 7) + day - 1)
        set(date.year, date.monthValue - 1, date.dayOfMonth)
    }

    /** Two digits at least: 7 → "07". */
    fun formatToMilitary(number: Int): String = if (number in 0..9) "0$number" else number.toString()

    /** [year, month 1-12, day] of the calendar's day. */
    private fun persianDate(): IntArray {
        val epochDay = LocalDate.of(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)).toEpochDay()
        var year = get(YEAR) - 621
        var k = epochDay - farvardinFirst(year)
        if (k < 0) {
            year -= 1
            k = epochDay - farvardinFirst(year)
        }
        return if (k <= 185) intArrayOf(year, 1 + (k / 31).toInt(), (k % 31).toInt() + 1)
        else intArrayOf(year, 7 + ((k - 186) / 30).toInt(), ((k - 186) % 30).toInt() + 1)
    }

    companion object {
        private val WEEK_DAYS = arrayOf("شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه")
        private val MONTHS = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
        )
        private val BREAKS = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178,
        )

        /** The epoch day of 1 Farvardin of [year]. */
        private fun farvardinFirst(year: Int): Long {
            val gy = year + 621
            val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
            return LocalDate.of(gy, 3, 20 + cycle(year).first - leapG).toEpochDay()
        }

        /** Years since the last leap year (0: [year] is leap). */
        private fun leapState(year: Int): Int {
            var (_, jump, n) = cycle(year)
            if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
            val leap = ((n + 1) % 33 - 1) % 4
            return if (leap == -1) 4 else leap
        }

        /** Leap days counted up to [year], the length of its break period, and [year]'s place in it. */
        private fun cycle(year: Int): Triple<Int, Int, Int> {
            require(year >= BREAKS.first() && year < BREAKS.last()) { "Persian year out of range: $year" }
            var leapJ = -14
            var jp = BREAKS[0]
            var jump = 0
            for (i in 1 until BREAKS.size) {
                val jm = BREAKS[i]
                jump = jm - jp
                if (year < jm) break
                leapJ += jump / 33 * 8 + jump % 33 / 4
                jp = jm
            }
            val n = year - jp
            leapJ += n / 33 * 8 + (n % 33 + 3) / 4
            if (jump % 33 == 4 && jump - n == 4) leapJ += 1
            return Triple(leapJ, jump, n)
        }
    }
}

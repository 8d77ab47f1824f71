package ir.dorbenor.carService.presentation.calendar

/** The calendar sheet's tables (missing from the first commit; written from its callers). */
object CalendarConstants {
    /** Days of the Persian months, Farvardin to Esfand (Esfand has 30 in a leap year). */
    val daysOfMonth_fa = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

    /** By `Calendar.DAY_OF_WEEK - 1`. */
    val weekdays_en = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    /** By `Calendar.MONTH`. */
    val months_en = arrayOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December",
    )
}

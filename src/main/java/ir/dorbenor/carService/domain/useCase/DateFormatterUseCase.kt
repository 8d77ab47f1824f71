package ir.dorbenor.carService.domain.useCase

import java.text.SimpleDateFormat
import java.util.Date

/**
 * SimpleDateFormat is not thread-safe, so concurrent calls on one instance need outside locking.
 */
class DateFormatterUseCase (
    private val simpleDateFormat: SimpleDateFormat
  ) {

    operator fun invoke(currentDate: Any): String {
        // currentDate can be a Date or a Number (timestamp)
        return simpleDateFormat.format(currentDate)
    }

    // Parses a string in the injected format back to a Date
    fun parseToDate(date: String): Date {
        // Throws ParseException when the string's start doesn't fit the pattern.
        return simpleDateFormat.parse(date)
    }
}

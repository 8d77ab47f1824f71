/*
 * Turns a UTC timestamp string into a Persian-calendar date string. The text is parsed into a
 * Date, and its epoch milliseconds are passed to the calendar repository's conversion.
 */
package ir.dorbenor.transactions.domain.useCase

import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.repository.CalendarRepository
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

class ConvertGregorianToPersianUseCase @Inject constructor(val calendarRepository: CalendarRepository) {
    /**
     * The trailing Z is matched as a literal character, not as a zone offset. Fixing the
     * formatter's zone to UTC is what makes the parsed text read as UTC time.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
    operator fun invoke(date: String): String {
        val dateObject = simpleDateFormat.parse(date)
        // Date.time gives milliseconds since the epoch, and the repository conversion takes that
        // value.
        return (calendarRepository as CalendarRepositoryImpl).convertGregorianToPersian(dateObject!!.time)
    }

}

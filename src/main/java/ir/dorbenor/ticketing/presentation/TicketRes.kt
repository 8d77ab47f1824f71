package ir.dorbenor.ticketing.presentation

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Missing from the first commit (ChatScreenKt parses each message's created_at with it): the server's ISO-8601
// UTC time, as ConvertGregorianToPersianUseCase reads the transactions' dates.
object TicketRes {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}

/*
 * Holds a new ticket's title and message; department defaults to support.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewTicketModel(
    val title: String,
    val message: String,
    val department: String = "support",
)

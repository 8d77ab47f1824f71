/*
 * Holds an event's required License, optional Target and the "Menu Title" key.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventData(
    val License: String,
    val Target: String?,
    @Json(name = "Menu Title") val MenuTitle: String?
)

/*
 * Describes one car service record, mapping snake_case JSON names to Kotlin properties. Every
 * field is optional, service types default to an empty list, and dates stay unparsed strings.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarServiceModel(
    val id: Int? = null,
    @Json(name = "service_types") val selectedServices: List<String> = emptyList(),
    @Json(name = "serviced_at") val servicedAt: String? = null,
    @Json(name = "remind_at") val remindAt: String? = null,
    @Json(name = "reminder_option") val reminderOptionId: Int? = null,
    val mileage: Int? = null,
    val description: String? = null,
    val license: String? = null,
    val attachments: List<AttachmentModel>? = null
)

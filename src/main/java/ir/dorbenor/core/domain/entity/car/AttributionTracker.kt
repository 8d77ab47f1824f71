package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * {
 *    "event_name": "[event-name]",
 *    "event_data": {
 *      "key1": "value1",
 *      "key2": "value2"
 *    }
 * }
 */

@JsonClass(generateAdapter = true)
data class AttributionTracker(

  @Json(name = "event_name")
  val eventName: String,

  @Json(name = "event_data")
  val eventData: Map<String, String>? = null,
)

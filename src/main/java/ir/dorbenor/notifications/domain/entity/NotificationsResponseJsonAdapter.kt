/*
 * Converts NotificationsResponse to and from JSON and maps the current_page key to currentPage.
 * Parsing follows the same pattern as NotificationModelJsonAdapter: keys land in nullable locals,
 * and unknown keys are skipped. All three keys must be present and non-null. The data list goes to
 * a Moshi List adapter, which uses the NotificationModel adapter for each element.
 */
package ir.dorbenor.notifications.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NotificationsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationsResponse>() {
  /**
   * Index 0 is the JSON name current_page, not the Kotlin name, and the when in fromJson relies on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data", "total")

  /**
   * Shared by currentPage and total.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can build a List adapter for
   * NotificationModel items.
   */
  private val listOfNotificationModelAdapter: JsonAdapter<List<NotificationModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationModel::class.java),
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): NotificationsResponse {
    var currentPage: Int? = null
    var data: List<NotificationModel>? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
            "current_page", reader)
        // Errors for this key name the property data_, while the JSON key stays data.
        1 -> data = listOfNotificationModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"current_page": 2, "data": []} fails here because total never appeared.
    return NotificationsResponse(
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    listOfNotificationModelAdapter.toJson(writer, value_.data)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NotificationsResponse").append(')') }
}

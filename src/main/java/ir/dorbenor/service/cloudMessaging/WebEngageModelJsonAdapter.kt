/*
 * Maps WebEngageModel to and from JSON, passing the cta object to the adapter Moshi supplies for
 * WebEngageCTAModel and expandableDetails to the adapter for ExpandableDetails. fromJson loops
 * over keys, skips unknown ones and rejects JSON null for cta, title and message. After the object
 * closes, it rejects any of those three that never appeared, while expandableDetails may be null
 * or absent. toJson writes all four keys in fixed order.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebEngageModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebEngageModel>() {
  /**
   * Positions here are the indices matched by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cta", "title", "message",
      "expandableDetails")

  private val webEngageCTAModelAdapter: JsonAdapter<WebEngageCTAModel> =
      moshi.adapter(WebEngageCTAModel::class.java, emptySet(), "cta")

  /**
   * Shared by title and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableExpandableDetailsAdapter: JsonAdapter<ExpandableDetails?> =
      moshi.adapter(ExpandableDetails::class.java, emptySet(), "expandableDetails")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("WebEngageModel").append(')') }

  override fun fromJson(reader: JsonReader): WebEngageModel {
    var cta: WebEngageCTAModel? = null
    var title: String? = null
    var message: String? = null
    var expandableDetails: ExpandableDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cta = webEngageCTAModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta",
            "cta", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A null value and a missing key both leave expandableDetails null, with no error.
        3 -> expandableDetails = nullableExpandableDetailsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"t","message":"m"} passes the loop but throws here because cta is missing.
    return WebEngageModel(
      cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader),
      expandableDetails = expandableDetails
    )
  }

  override fun toJson(writer: JsonWriter, `value`: WebEngageModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta")
    webEngageCTAModelAdapter.toJson(writer, value.cta)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("expandableDetails")
    // Nested values are written by their own adapters, so cta and expandableDetails come out as
    // nested objects.
    nullableExpandableDetailsAdapter.toJson(writer, value.expandableDetails)
    writer.endObject()
  }
}

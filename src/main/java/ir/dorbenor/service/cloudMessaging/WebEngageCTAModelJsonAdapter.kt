/*
 * Reads and writes WebEngageCTAModel as a JSON object whose only key, actionLink, must be present
 * and non-null. fromJson skips unknown keys and fails on either a null value or a missing key, and
 * toJson writes that one key.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebEngageCTAModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebEngageCTAModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actionLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionLink")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WebEngageCTAModel").append(')') }

  override fun fromJson(reader: JsonReader): WebEngageCTAModel {
    var actionLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, with the key name and reader path, before the rest of the
        // object is read.
        0 -> actionLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionLink",
            "actionLink", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is found only after endObject, so {} gets through the loop and fails here.
    return WebEngageCTAModel(
      actionLink = actionLink ?: throw Util.missingProperty("actionLink", "actionLink",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: WebEngageCTAModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionLink")
    stringAdapter.toJson(writer, value.actionLink)
    writer.endObject()
  }
}

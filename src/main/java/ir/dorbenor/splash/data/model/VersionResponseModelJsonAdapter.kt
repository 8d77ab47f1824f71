/*
 * Reads and writes VersionResponseModel as a JSON object with the keys version, message and
 * download_link. fromJson matches each name to an index in the options table and collects the
 * values. It builds the model after the object closes. toJson writes all three keys in a fixed
 * order and includes nulls.
 */
package ir.dorbenor.splash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class VersionResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VersionResponseModel>() {
  /**
   * The order sets the selectName indexes: 0 is version, 1 is message and 2 is download_link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "message",
      "download_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): VersionResponseModel {
    var version: String? = null
    var message: String? = null
    var downloadLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for version throws here, before the missing-key check runs.
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> downloadLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips any nested object or array under the unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing version key throws. A message or download_link that is absent stays null. If a key
    // repeats, the last value wins.
    return VersionResponseModel(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        message = message,
        downloadLink = downloadLink
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VersionResponseModel?) {
    // A null top-level value is rejected, so writing a nullable value needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("download_link")
    nullableStringAdapter.toJson(writer, value_.downloadLink)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("VersionResponseModel").append(')') }
}

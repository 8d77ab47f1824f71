/*
 * Converts AutoLoginResponse to and from a JSON object whose only recognised key, data, holds an
 * AutoLoginData object. Parsing hands the data value to the nested AutoLoginData adapter, ignores
 * other keys, and throws when data is null or missing; writing emits data through the same nested
 * adapter.
 */
package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoLoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoLoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * This adapter is fetched once, at construction, and every nested read or write of data goes
   * through it.
   */
  @Suppress("UNCHECKED_CAST")
  private val autoLoginDataAdapter: JsonAdapter<AutoLoginData> =
      moshi.adapter(AutoLoginData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(AutoLoginResponse)"

  override fun fromJson(reader: JsonReader): AutoLoginResponse {
    var data_: AutoLoginData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = autoLoginDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Error messages name the property data_ and the JSON key data.
    return AutoLoginResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    autoLoginDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

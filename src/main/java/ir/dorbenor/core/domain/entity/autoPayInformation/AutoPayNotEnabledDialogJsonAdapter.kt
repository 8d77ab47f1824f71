/*
 * Reads and writes AutoPayNotEnabledDialog as a JSON object with a single required string,
 * description. The String adapter is obtained from Moshi in the constructor and reused for every
 * read and write. While reading, unrecognised names are skipped, so extra keys never break
 * parsing. The required value is checked twice: once for an explicit null during the loop, and
 * once for absence after it.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPayNotEnabledDialogJsonAdapter : JsonAdapter<AutoPayNotEnabledDialog> {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val stringAdapter: JsonAdapter<String>

  constructor(moshi: Moshi) {
    val options: Set<Annotation> = emptySet()
    stringAdapter = moshi.adapter(String::class.java, options, "description")
  }

  override fun fromJson(reader: JsonReader): AutoPayNotEnabledDialog? {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for description. A JSON null there is rejected immediately.
        0 -> description = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // consumed before the loop can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input like {"title":"x"}, description is still null here, so a missing-property error is
    // thrown.
    return AutoPayNotEnabledDialog(
        description = description
        ?: throw Util.missingProperty("description", "description", reader))
  }

  override fun toJson(writer: JsonWriter, value: AutoPayNotEnabledDialog?) {
    if (value == null) {
      // A null value is refused outright instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AutoPayNotEnabledDialog)"
}

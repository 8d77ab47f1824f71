/*
 * Reads and writes PenaltyImageResponse as a JSON object with one required key, data. The nested
 * value is handed to the Data adapter, so the inner object follows the same rules as Data's own
 * adapter. Unknown keys are skipped, and a missing or null data throws.
 */
package ir.dorbenor.debts.domain.entity.penaltyImage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PenaltyImageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PenaltyImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * This adapter is fetched once at construction and reused for every read and write of the nested
   * object.
   */
  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(),
      "data")

  public override fun fromJson(reader: JsonReader): PenaltyImageResponse {
    var data_: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PenaltyImageResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PenaltyImageResponse?) {
    // Null is rejected here; to write a nullable response, wrap the adapter with nullSafe, as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PenaltyImageResponse)"
}

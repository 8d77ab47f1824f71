/*
 * Converts TransactionDetailResponse to and from a JSON object with a single required "data" array
 * of Data items; other keys are skipped when reading.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TransactionDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Built from a parameterized List<Data> type so Moshi can find the element adapter for Data.
   */
  private val listOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Data::class.java), emptySet(), "data")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TransactionDetailResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransactionDetailResponse {
    var data_: List<Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for data fails here, and the error names both the property and the
        // JSON key.
        0 -> data_ = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the data key never appeared, data_ is still null, and reading fails with a
    // missing-property error instead of returning a response.
    return TransactionDetailResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}

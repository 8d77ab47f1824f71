/*
 * Reads and writes TransactionsMeta as a JSON object with one required integer key, total; any
 * other key is skipped when reading.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionsMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionsMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionsMeta").append(')') }

  override fun fromJson(reader: JsonReader): TransactionsMeta {
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for total is rejected here rather than left for the missing-key check
          // below.
          total = intAdapter.fromJson(reader)
          if (total == null) {
            throw Util.unexpectedNull("total", "total", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // total is still null here only when the key never appeared, and that fails instead of
    // producing a result.
    return TransactionsMeta(
        total = total ?: throw Util.missingProperty("total", "total", reader),
    )
  }

  /**
   * Throws on a null value rather than writing JSON null; callers that need null output must wrap
   * the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TransactionsMeta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}

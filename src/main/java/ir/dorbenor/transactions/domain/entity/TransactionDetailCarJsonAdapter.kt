/*
 * Reads and writes TransactionDetailCar as a JSON object with a single license key. fromJson skips
 * every other key, rejects a null license as soon as it is read, and rejects an absent one after
 * the object closes. toJson always writes the license key.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class TransactionDetailCarJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionDetailCar>() {
  public override fun toString(): String = "GeneratedJsonAdapter(TransactionDetailCar)"

  private val options: JsonReader.Options =
    JsonReader.Options.of("license")

  private val stringAdapter: JsonAdapter<String>

  init {
    val emptySet = emptySet<Annotation>()
    stringAdapter = moshi.adapter(String::class.java, emptySet, "license")
  }

  public override
  fun fromJson(reader: JsonReader): TransactionDetailCar {
    reader.beginObject()
    var license: String? = null
    while (true) {
      if (!reader.hasNext()) {
        break
      }
      // selectName returns 0 for license and -1 for any other key, and both the name and value of
      // such a key are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val v = stringAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("license", "license", reader)
          }
          license = v
        }
      }
    }
    reader.endObject()
    // A repeated license key keeps the last value read.
    val l = license ?: throw missingProperty("license", "license", reader)
    return TransactionDetailCar(l)
  }

  public override
  fun toJson(writer: JsonWriter, value: TransactionDetailCar?) {
    // Passing null throws NullPointerException, so callers writing nullable values need
    // nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("license")
    stringAdapter.toJson(writer, value_.license)
    writer.endObject()
  }
}

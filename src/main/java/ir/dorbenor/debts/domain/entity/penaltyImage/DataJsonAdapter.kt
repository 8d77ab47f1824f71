/*
 * Converts Data to and from a JSON object whose string fields image and plate are both required
 * and non-null. Reading stores each field in a local as it appears and skips unknown keys. Data is
 * built only after the object closes. Writing always emits image, then plate.
 */
package ir.dorbenor.debts.domain.entity.penaltyImage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * selectName returns the position in this list, so the when branches 0 and 1 rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "plate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  public override fun fromJson(reader: JsonReader): Data {
    var image: String? = null
    var plate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> plate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plate", "plate",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here; an explicit null already threw
    // unexpectedNull above, so the two failures stay distinct.
    return Data(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        plate = plate ?: throw Util.missingProperty("plate", "plate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("plate")
    stringAdapter.toJson(writer, value.plate)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Data)"
}

/*
 * Converts CarInfo to and from a JSON object. The String and Plate adapters are looked up once
 * from Moshi when the adapter is built. fromJson accepts the three keys in any order and builds
 * CarInfo only after the closing brace. toJson writes the same three keys back in a fixed order.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarInfo>() {
  /**
   * selectName returns a key's index in this list, so plate_string gives 2 and an unlisted key
   * such as color gives -1; the when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("license", "plate",
      "plate_string")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "license")

  private val plateAdapter: JsonAdapter<Plate> = moshi.adapter(Plate::class.java, emptySet(),
      "plate")

  public override fun fromJson(reader: JsonReader): CarInfo {
    // These locals start as null so that after the loop a missing key can be told apart from a
    // read value; a repeated key overwrites the earlier value.
    var license: String? = null
    var plate: Plate? = null
    var plateString: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license",
            "license", reader)
        1 -> plate = plateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plate", "plate",
            reader)
        2 -> plateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plateString",
            "plate_string", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarInfo(
        license = license ?: throw Util.missingProperty("license", "license", reader),
        plate = plate ?: throw Util.missingProperty("plate", "plate", reader),
        plateString = plateString ?: throw Util.missingProperty("plateString", "plate_string",
            reader)
    )
  }

  /**
   * A null CarInfo is rejected here instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CarInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license")
    stringAdapter.toJson(writer, value_.license)
    writer.name("plate")
    plateAdapter.toJson(writer, value_.plate)
    writer.name("plate_string")
    stringAdapter.toJson(writer, value_.plateString)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CarInfo").append(')') }
}

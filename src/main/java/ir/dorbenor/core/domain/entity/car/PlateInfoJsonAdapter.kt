/*
 * Converts PlateInfo to and from a JSON object with the keys license, plate and plate_string.
 * Reading stores each known key's value, clears that key's bit in a mask and skips unknown keys.
 * The mask then decides between the plain constructor and the cached defaults constructor. Writing
 * emits all three names in a fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PlateInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlateInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("license", "plate",
      "plate_string")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "license")

  private val nullablePlateAdapter: JsonAdapter<Plate?> = moshi.adapter(Plate::class.java,
      emptySet(), "plate")

  /**
   * Found by reflection the first time a partial object is read, then reused across calls and
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<PlateInfo>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PlateInfo").append(')') }

  override fun fromJson(reader: JsonReader): PlateInfo {
    var license: String? = null
    var plate: Plate? = null
    var plateString: String? = null
    // Starts with every bit set; reading license, plate or plate_string clears bit 0, 1 or 2, even
    // when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          license = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          plate = nullablePlateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          plateString = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits were cleared, so every field came from the JSON.
    if (mask0 == 0xfffffff8.toInt()) {
      return PlateInfo(
        license = license,
        plate = plate,
        plate_string = plateString
      )
    }
    // With only plate present the mask is 0xfffffffd; bits 0 and 2 are still set, so Kotlin gives
    // license and plate_string their declared defaults.
    val localConstructor: Constructor<PlateInfo> = this.constructorRef ?:
        PlateInfo::class.java.getDeclaredConstructor(String::class.java, Plate::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      license,
      plate,
      plateString,
      mask0,
      null
    )
  }

  /**
   * A null PlateInfo throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PlateInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license")
    nullableStringAdapter.toJson(writer, value_.license)
    writer.name("plate")
    nullablePlateAdapter.toJson(writer, value_.plate)
    writer.name("plate_string")
    nullableStringAdapter.toJson(writer, value_.plate_string)
    writer.endObject()
  }
}

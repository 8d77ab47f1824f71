/*
 * Converts Plate to and from a JSON object with four string keys: char, first, last and state. One
 * shared nullable string adapter reads and writes all four. Reading records the keys it sees in a
 * bit mask and skips unknown ones, and the mask then picks the plain constructor or the cached
 * defaults constructor. Writing emits all four names in a fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PlateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Plate>() {
  /**
   * Positions 0 to 3 here are what selectName returns and what the when branches in fromJson match
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("char", "first", "last", "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "char")

  @Volatile
  private var constructorRef: Constructor<Plate>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Plate").append(')') }

  override fun fromJson(reader: JsonReader): Plate {
    var char: String? = null
    var first: String? = null
    var last: String? = null
    var state: String? = null
    // Bits 0 to 3 are cleared as char, first, last and state are read, including when a value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          char = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          first = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          last = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four keys were read.
    if (mask0 == 0xfffffff0.toInt()) {
      return Plate(
        char = char,
        first = first,
        last = last,
        state = state
      )
    }
    // For JSON holding only first and state, the mask is 0xfffffff5; bits 0 and 2 stay set, so
    // char and last get their declared defaults. The constructor is looked up once and then
    // cached.
    val localConstructor: Constructor<Plate> = this.constructorRef ?:
        Plate::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      char,
      first,
      last,
      state,
      mask0,
      null
    )
  }

  /**
   * A null Plate throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Plate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("char")
    nullableStringAdapter.toJson(writer, value_.char)
    writer.name("first")
    nullableStringAdapter.toJson(writer, value_.first)
    writer.name("last")
    nullableStringAdapter.toJson(writer, value_.last)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}

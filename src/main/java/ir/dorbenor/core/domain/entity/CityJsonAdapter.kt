/*
 * Converts between JSON objects and City for Moshi. fromJson reads id and name, skips unknown keys
 * and tracks only id in a one-bit mask, because name has no default and must be present. The mask
 * chooses the primary constructor or a cached default-arguments constructor. toJson writes both
 * names.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityJsonAdapter(moshi: Moshi) : JsonAdapter<City>() {
  /**
   * Indices for selectName: 0 is id, 1 is name, and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<City>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("City").append(')') }

  override fun fromJson(reader: JsonReader): City {
    var id: Int? = null
    var name: String? = null
    // Bit 1 stays set while id is absent; name is not tracked, because a missing name throws
    // instead of taking a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // A JSON null for name fails at once, while an absent name fails after endObject through
          // missingProperty.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // "id" present: call the primary constructor directly
    return if (mask0 == 1.inv()) {
      City(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader)
      )
    } else {
      // Example: JSON with only name leaves mask0 = -1, so bit 1 is set and id takes its default,
      // null.
      val localConstructor = this.constructorRef ?:
          City::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          id,
          name ?: throw Util.missingProperty("name", "name", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null City throws here; wrapping the adapter with nullSafe() allows null.
   */
  override fun toJson(writer: JsonWriter, value: City?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}

/*
 * Converts UserModel to and from JSON objects for Moshi. fromJson records in a bitmask which
 * optional name keys appeared. When both appeared, it calls the plain constructor. Otherwise it
 * calls Kotlin's default-arguments constructor, found by reflection and cached in constructorRef,
 * and passes the mask so missing names get their declared defaults. toJson writes all three keys,
 * and the names may be written as null.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
      "picture")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "picture")

  /**
   * Cached reflective constructor. Two threads may look it up at the same time, and either result
   * can be stored.
   */
  @Volatile
  private var constructorRef: Constructor<UserModel>? = null

  override fun fromJson(reader: JsonReader): UserModel {
    var firstName: String? = null
    var lastName: String? = null
    var picture: String? = null
    // Bits still set mark parameters that fall back to their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          // Bit 0 stands for first_name. A present key clears its bit even when its value is JSON
          // null.
          mask = mask and 0x1.inv()
        }
        1 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
              "picture", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both name bits are cleared, so no defaults are needed. If only last_name
    // appeared, the mask is 0xfffffffd: bit 0 is still set, so firstName takes its default.
    if (mask == 0xfffffffc.toInt()) {
      return UserModel(
          firstName = firstName,
          lastName = lastName,
          picture = picture ?: throw Util.missingProperty("picture", "picture", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?: UserModel::class.java.
              getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The arguments are the three values, then the mask, then null for the trailing marker
      // parameter. picture is checked before the call because it has no default.
      return localConstructor.newInstance(
          firstName,
          lastName,
          picture ?: throw Util.missingProperty("picture", "picture", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("picture")
    stringAdapter.toJson(writer, value.picture)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserModel)"
}

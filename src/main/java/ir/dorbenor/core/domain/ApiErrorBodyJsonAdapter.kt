/*
 * Converts between JSON objects and ApiErrorBody for Moshi. fromJson reads each known key through
 * a delegate adapter taken from the Moshi instance at construction and skips unknown keys. It
 * records in a bitmask which of the seven properties appeared. The mask then chooses between the
 * primary constructor and a default-arguments constructor that is found once by reflection and
 * cached, so that absent keys take the class's defaults. toJson writes all seven names in a fixed
 * order.
 */
package ir.dorbenor.core.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
)
public class ApiErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorBody>() {
  /**
   * The order of names here fixes the indices that selectName returns below: 0 is code and 6 is
   * isCancellationException, while -1 means a name not in the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "errorCode", "message",
      "errors", "errorMessage", "details", "isCancellationException")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Reads any JSON value as Moshi's standard types, so a numeric errorCode arrives as a Double and
   * a JSON object arrives as a Map.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "errorCode")

  private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "errors")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "details")

  /**
   * Non-nullable boolean adapter; fromJson turns a null result from it into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCancellationException")

  @Volatile
  private var constructorRef: Constructor<ApiErrorBody>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiErrorBody").append(')') }

  override fun fromJson(reader: JsonReader): ApiErrorBody {
    var code: String? = null
    var errorCode: Any? = null
    var message: String? = null
    var errors: Map<String, List<String>>? = null
    var errorMessage: String? = null
    var details: Map<String, Any>? = null
    var isCancellationException: Boolean? = false
    // Starts with every bit set, and each property that is read clears its own bit (code 1,
    // errorCode 2, message 4, errors 8, errorMessage 0x10, details 0x20, isCancellationException
    // 0x40); a bit still set later means that property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          errorCode = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          errors = nullableMapOfStringListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          details = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          // An explicit JSON null for this key fails parsing, while the other six properties
          // accept null.
          isCancellationException = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isCancellationException", "isCancellationException", reader)
          mask0 = mask0 and (0x40.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven properties present: call the primary constructor directly
    return if (mask0 == 0x7f.inv()) {
      ApiErrorBody(
        code = code,
        errorCode = errorCode,
        message = message,
        errors = errors,
        errorMessage = errorMessage,
        details = details,
        isCancellationException = isCancellationException!!
      )
    } else {
      // The parameter list must match Kotlin's default-arguments constructor: the seven property
      // types, then an int mask, then the marker type; a mismatch throws NoSuchMethodException.
      val localConstructor = this.constructorRef ?:
          ApiErrorBody::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
          String::class.java, Map::class.java, String::class.java, Map::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON holding only message leaves mask0 = -1 and 4.inv(), so bits 1, 2, 8, 0x10,
      // 0x20 and 0x40 stay set and those properties get their declared defaults (null, or false);
      // the trailing null fills the marker slot.
      localConstructor.newInstance(
          code,
          errorCode,
          message,
          errors,
          errorMessage,
          details,
          isCancellationException,
          mask0,
          null
      )
    }
  }

  /**
   * Accepts only non-null values; wrapping this adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: ApiErrorBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all seven names in declaration order even when a value is null, using the same
    // delegate adapter for each property as fromJson does.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("errorCode")
    nullableAnyAdapter.toJson(writer, value_.errorCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("errors")
    nullableMapOfStringListOfStringAdapter.toJson(writer, value_.errors)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("details")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.details)
    writer.name("isCancellationException")
    booleanAdapter.toJson(writer, value_.isCancellationException)
    writer.endObject()
  }
}

/*
 * Converts ExpandableDetails to and from a JSON object with four nullable keys. fromJson reads
 * keys in any order by their options index, skips unknown keys and records in a bit mask whether
 * style appeared. When style appeared it calls the constructor directly; otherwise it uses a
 * reflected constructor that takes the mask, cached after its first lookup.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExpandableDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExpandableDetails>() {
  /**
   * Positions here are the indices selectName returns, so the when branches 0 to 3 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "ratingScale", "style",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ratingScale")

  /**
   * Set on the first fromJson call that lacks style; concurrent callers may each look it up, and
   * either result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<ExpandableDetails>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ExpandableDetails").append(')') }

  override fun fromJson(reader: JsonReader): ExpandableDetails {
    var image: String? = null
    var ratingScale: Int? = null
    var style: String? = null
    var message: String? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> ratingScale = nullableIntAdapter.fromJson(reader)
        2 -> {
          style = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 even when the value is JSON null, so an explicit null is passed through
          // rather than replaced by the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -5, meaning only bit 2 is cleared and style was read. Example: {"image":"a"}
    // leaves mask0 at -1, so the reflected branch runs and style takes its default.
    return if (mask0 == 0xfffffffb.toInt()) {
      ExpandableDetails(
        image = image,
        ratingScale = ratingScale,
        style = style,
        message = message
      )
    } else {
      // Use the synthetic defaults constructor so absent values fall back to their defaults
      val localConstructor: Constructor<ExpandableDetails> = this.constructorRef ?:
          ExpandableDetails::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter; mask0 tells the constructor which arguments
      // to replace with defaults.
      localConstructor.newInstance(
        image,
        ratingScale,
        style,
        message,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ExpandableDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in fixed order even when a value is null.
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("ratingScale")
    nullableIntAdapter.toJson(writer, value.ratingScale)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value.style)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}

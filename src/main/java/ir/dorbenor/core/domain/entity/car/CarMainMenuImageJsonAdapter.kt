/*
 * Converts CarMainMenuImage to and from JSON for Moshi. fromJson reads the keys listed in options
 * and clears bit 0 of livefullerBits when theme appears. That single bit decides between the plain
 * constructor and the cached defaults constructor. Missing mime or url throws missingProperty, and
 * an explicit null for them throws unexpectedNull. toJson writes theme, mime and url in that
 * order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused") // Used as a type adapter and initialized by reflection.
public class CarMainMenuImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarMainMenuImage>() {
    /**
     * Matched names map to 0 theme, 1 mime and 2 url, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("theme", "mime", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "theme")

    /**
     * Shared by mime and url, which may not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mime")

    // Cached defaults constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<CarMainMenuImage>? = null

    override fun fromJson(reader: JsonReader): CarMainMenuImage {
        // Each set bit marks a parameter still to be defaulted, and only bit 0 (theme) is ever
        // cleared.
        var livefullerBits: Int = -1
        var theme: String? = null
        var mime: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    theme = nullableStringAdapter.fromJson(reader)
                    // Cleared even for an explicit JSON null, which gives the same null as the
                    // default.
                    livefullerBits = livefullerBits and 0xfffffffe.toInt()
                }

                1 -> {
                    mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                }

                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffffe only after theme was read, so no default is needed.
        if (livefullerBits == 0xfffffffe.toInt()) {
            return CarMainMenuImage(
                theme = theme,
                mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
            )
        } else {
            // For example, {"mime":"image/png","url":"u"} keeps the mask at -1 and lands here, and
            // theme becomes its default null.
            val localConstructor: Constructor<CarMainMenuImage> = this.constructorRef
                ?: CarMainMenuImage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask and a null marker follow the three field values.
            return localConstructor.newInstance(
                theme,
                mime ?: throw Util.missingProperty("mime", "mime", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                livefullerBits,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarMainMenuImage?) {
        // Refuses null, so callers that need null output must wrap the adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("theme")
        nullableStringAdapter.toJson(writer, value_.theme)
        writer.name("mime")
        stringAdapter.toJson(writer, value_.mime)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarMainMenuImage)"
}

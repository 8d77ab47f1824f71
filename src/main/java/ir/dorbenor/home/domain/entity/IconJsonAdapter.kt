package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Icon].
 */
class IconJsonAdapter(moshi: Moshi) : JsonAdapter<Icon>() {

    /**
     * The JSON names this adapter reads; their indices are the values returned by `selectName`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mime",
        "url"
    )

    /**
     * Adapter for the `String` type, used for both `mime` and `url` properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mime")

    override fun toString(): String = "GeneratedJsonAdapter(Icon)"

    override fun fromJson(reader: JsonReader): Icon? {
        var mime: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` finds the index of the next property name.
            when (reader.selectName(options)) {
                // -1 means the name was not found in our options list.
                -1 -> {
                    // Unrecognised keys are skipped along with their whole value, including any
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either field throws. A repeated key keeps the last value.
                0 -> mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()

        // Check for any required fields that were missing from the JSON response.
        return Icon(
            mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, icon: Icon?) {
        // A null Icon is rejected. Wrapping with nullSafe() is needed to write null.
        if (icon == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mime")
        stringAdapter.toJson(writer, icon.mime)
        writer.name("url")
        stringAdapter.toJson(writer, icon.url)
        writer.endObject()
    }
}

/*
 * Converts AttachmentModel to and from a JSON object whose "link" and "name" strings must both be
 * present and non-null. fromJson matches each key against a fixed options table, reads known
 * values through one shared String adapter and skips unknown keys. It builds the model only after
 * the object closes. toJson writes both fields in a fixed order and refuses a null model.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [AttachmentModel]; both "link" and "name" are required and non-null.
 */
class AttachmentModelJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("link", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(AttachmentModel)"

    override fun fromJson(reader: JsonReader): AttachmentModel {
        var link: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order given to Options.of. An explicit JSON null
                // fails here, while an absent key fails later, when the model is built.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttachmentModel(
            link = link ?: throw Util.missingProperty("link", "link", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AttachmentModel?) {
        // A null model is rejected, so nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}

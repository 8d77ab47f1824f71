/*
 * Converts LinkModel to and from a JSON object with the optional keys "url", "label" and "active".
 * Every field is nullable, so fromJson never throws for a missing or null key, and an absent key
 * just leaves null in the model. toJson writes the three names in a fixed order.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class LinkModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "label",
        "active"
    )

    /**
     * The url and label fields share this adapter. The "url" argument only names the field in
     * lookup errors and is not the key the adapter is used for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    /**
     * The boxed Boolean type lets a JSON null come back as null, where a primitive boolean adapter
     * would fail.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "active"
    )

    override fun fromJson(reader: JsonReader): LinkModel {
        var url: String? = null
        var label: String? = null
        var active: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return LinkModel(
            url = url,
            label = label,
            active = active
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LinkModel?
    ) {
        val link = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        // A null url or label reaches the writer as a JSON null, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("url")
        nullableStringAdapter.toJson(writer, link.url)

        writer.name("label")
        nullableStringAdapter.toJson(writer, link.label)

        writer.name("active")
        nullableBooleanAdapter.toJson(writer, link.active)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkModel)"
}

package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [EventData].
 *
 * Reads and writes the JSON keys "License", "Target" and "Menu Title".
 */
class EventDataJsonAdapter(moshi: Moshi) : JsonAdapter<EventData>() {

    /**
     * The JSON names this adapter reads; their indices are the values returned by `selectName`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "License",
        "Target",
        "Menu Title"
    )

    // Delegate adapters for each property type.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "License")
    /**
     * Target and MenuTitle both use this adapter. A JSON null for either is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "Target")

    override fun toString(): String = "GeneratedJsonAdapter(EventData)"

    override fun fromJson(reader: JsonReader): EventData? {
        // Temporary variables to hold the parsed values.
        var license: String? = null
        var target: String? = null
        var menuTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gets the index of the next property name in the stream.
            when (reader.selectName(options)) {
                // Branches are matched by index, not by position in the when. License is required,
                // so an explicit null throws.
                0 -> license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("License", "License", reader)
                1 -> target = nullableStringAdapter.fromJson(reader)
                2 -> menuTitle = nullableStringAdapter.fromJson(reader)
                // -1 means the name was not found in our options list.
                -1 -> {
                    // Unknown keys are skipped. Only "License", "Target" and "Menu Title" are
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check for missing required properties at the end.
        return EventData(
            License = license ?: throw com.squareup.moshi.internal.Util.missingProperty("License", "License", reader),
            Target = target,
            MenuTitle = menuTitle
        )
    }

    override fun toJson(writer: JsonWriter, value: EventData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("License").also { stringAdapter.toJson(writer, value.License) }
        writer.name("Target").also { nullableStringAdapter.toJson(writer, value.Target) }
        // The key is written with its space, matching the name read in options so the output
        // round-trips.
        writer.name("Menu Title").also { nullableStringAdapter.toJson(writer, value.MenuTitle) }
        writer.endObject()
    }
}

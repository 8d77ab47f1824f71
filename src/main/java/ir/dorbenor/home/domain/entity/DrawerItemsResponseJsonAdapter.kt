package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [DrawerItemsResponse].
 *
 * Converts the JSON response for the drawer items into a [DrawerItemsResponse] object.
 */
class DrawerItemsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DrawerItemsResponse>() {

    /**
     * The single property name that this adapter reads, "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The [JsonAdapter] for the `List<DrawerData>` type.
     *
     * `Types.newParameterizedType` creates the type representation for `List<DrawerData>`
     * that Moshi looks the adapter up by.
     */
    private val listOfDrawerDataAdapter: JsonAdapter<List<DrawerData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawerData::class.java), emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(DrawerItemsResponse)"

    override fun fromJson(reader: JsonReader): DrawerItemsResponse? {
        var data: List<DrawerData>? = null
        reader.beginObject()
        // Unknown top-level keys are skipped. If "data" appears more than once, the last
        // occurrence wins.
        while (reader.hasNext()) {
            // `selectName` finds the index of the next property name in the stream.
            when (reader.selectName(options)) {
                // -1 means the name was not found in our options list.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for "data" throws. An empty array is accepted and yields an empty
                // list.
                0 -> data = listOfDrawerDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // If the response has no "data" key, this throws instead of defaulting to an empty list.
        return DrawerItemsResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DrawerItemsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        // Each element is written through the DrawerData adapter that Moshi resolves for the list.
        listOfDrawerDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}

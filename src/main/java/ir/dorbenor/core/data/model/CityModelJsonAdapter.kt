/*
 * Converts CityModel to and from a JSON object with the keys id and name. Reading matches each key
 * against a fixed option list, fills locals, skips unknown keys and builds the model only after
 * endObject. Writing emits both keys in a fixed order.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * javaObjectType asks for the boxed Integer adapter, so an id given as JSON null reads as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Example: {"id":3,"name":"A","pop":9} gives CityModel(3, "A") with pop skipped. {"id":3}
     * throws via missingProperty, and {"name":null} throws via unexpectedNull, because name cannot
     * be null.
     */
    override fun fromJson(reader: JsonReader): CityModel {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CityModel(
            id = id,
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CityModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null id goes to the writer as a JSON null; whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CityModel").append(')')
    }
}

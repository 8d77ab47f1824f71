/*
 * Converts Details to and from a JSON object whose keys match the property names. fromJson reads
 * keys in any order into nullable locals and skips unknown ones. It builds Details only after the
 * object ends, so missing required keys can be reported. Each value is parsed by one of three
 * delegate adapters obtained from Moshi at construction, and toJson reuses them to write all six
 * keys in a fixed order.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Details>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "details", "id", "price", "title", "type")

    /**
     * This one non-null String adapter serves date, id, title and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "details")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(Details)"

    override fun fromJson(reader: JsonReader): Details {
        // Locals start as null so that a key never seen stays null and is caught when Details is
        // built.
        var date: String? = null
        var details: String? = null
        var id: String? = null
        var price: Int? = null
        var title: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here with unexpectedNull, while
                // an absent key fails later with missingProperty.
                0 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                // details ends up null both when its key is absent and when its value is null.
                1 -> details = nullableStringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> price = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                4 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()

        // For example, an object without price passes the loop but throws missingProperty here,
        // naming price.
        return Details(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            details = details,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Details?) {
        val source = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, source.date)
        writer.name("details")
        nullableStringAdapter.toJson(writer, source.details)
        writer.name("id")
        stringAdapter.toJson(writer, source.id)
        writer.name("price")
        intAdapter.toJson(writer, source.price)
        writer.name("title")
        stringAdapter.toJson(writer, source.title)
        writer.name("type")
        stringAdapter.toJson(writer, source.type)
        writer.endObject()
    }
}

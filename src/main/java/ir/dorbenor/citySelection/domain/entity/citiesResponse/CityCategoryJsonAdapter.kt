/*
 * Moshi adapter mapping CityCategory to and from a JSON object with "items" and "name" keys. Both
 * child adapters come from the given Moshi instance once, at construction. fromJson accepts the
 * keys in any order and skips unknown keys. toJson writes items, then name.
 */
package ir.dorbenor.citySelection.domain.entity.citiesResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.domain.entity.City

public class CityCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CityCategory>() {
    /**
     * selectName returns each key's index here: 0 for "items" and 1 for "name". The when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "name")

    /**
     * The third argument names the field, which Moshi uses when it reports errors.
     */
    private val listOfCityAdapter: JsonAdapter<List<City>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, City::class.java),
            emptySet(),
            "items",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = "GeneratedJsonAdapter(CityCategory)"

    /**
     * Example: {"name":"A","x":1,"items":[]} skips x and yields CityCategory(items=[], name="A").
     * If a key appears twice, the later value wins.
     */
    public override fun fromJson(reader: JsonReader): CityCategory {
        var items: List<City>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, because the field is non-null.
                0 ->
                    items =
                        listOfCityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)
                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before the missing-key checks, which throw if either key
        // never appeared.
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return CityCategory(
            items =
                items ?: throw Util.missingProperty("items", "items", reader),
            name =
                name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: CityCategory?,
    ) {
        // A null CityCategory is rejected. Wrap the adapter with nullSafe() to write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfCityAdapter.toJson(writer, value_.items)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

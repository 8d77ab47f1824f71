/*
 * Converts a FuelPriceModel to and from a JSON object with the keys title, price and
 * formatted_price. fromJson maps each key to an index through the options table, decodes the value
 * with the shared string or int adapter, skips unknown keys, and builds the model only if all
 * three keys were present. toJson writes the three keys in a fixed order and refuses a null model.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FuelPriceModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuelPriceModel>() {
    /**
     * The order of these names sets the indices selectName returns (0 title, 1 price, 2
     * formatted_price), so reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "price",
            "formatted_price",
        )

    /**
     * Resolved once and reused for both string fields, title and formatted_price.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "price",
        )

    override fun fromJson(reader: JsonReader): FuelPriceModel {
        // These stay null until their key is read, so a null after the loop means the key never
        // appeared.
        var title: String? = null
        var price: Int? = null
        var formattedPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws at once instead of counting as absent, and a repeated
                // key simply overwrites the earlier value.
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)

                1 ->
                    price =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)

                2 ->
                    formattedPrice =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "formattedPrice",
                            "formatted_price",
                            reader,
                        )

                else -> {
                    // An unknown key such as "id" returns -1, so both its name and its value are
                    // consumed to keep the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"x","price":5} reaches this point and fails here for the missing
        // formatted_price.
        return FuelPriceModel(
            title = title ?: throw missingProperty("title", "title", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            formattedPrice = formattedPrice ?: throw missingProperty("formattedPrice", "formatted_price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelPriceModel?) {
        if (value == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("formatted_price")
        stringAdapter.toJson(writer, value.formattedPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FuelPriceModel)"
}

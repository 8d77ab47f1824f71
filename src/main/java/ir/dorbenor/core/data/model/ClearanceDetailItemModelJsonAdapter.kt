/*
 * Converts ClearanceDetailItemModel to and from JSON. Every field is optional, so reading never
 * throws for a missing or null key: each recognised key fills its local, unknown keys are skipped,
 * and absent keys leave their field null. Writing names all five keys in a fixed order.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClearanceDetailItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClearanceDetailItemModel>() {
    /**
     * The position of each name here is the index selectName returns, so when branches 0 to 4 must
     * follow this order. The snake_case keys feed the camelCase properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "title",
            "frazzle_price", "penalty_price")

    /**
     * One boxed Integer adapter serves id, price, frazzlePrice and penaltyPrice, so a JSON null in
     * any of them reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Example: {"price":100,"penalty_price":null,"extra":true} gives price 100 and penaltyPrice
     * null, skips extra, and leaves the other fields null. {} gives a model with all five fields
     * null. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ClearanceDetailItemModel {
        var id: Int? = null
        var price: Int? = null
        var title: String? = null
        var frazzlePrice: Int? = null
        var penaltyPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> price = nullableIntAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> frazzlePrice = nullableIntAdapter.fromJson(reader)
                4 -> penaltyPrice = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClearanceDetailItemModel(
            id = id,
            price = price,
            title = title,
            frazzlePrice = frazzlePrice,
            penaltyPrice = penaltyPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: ClearanceDetailItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are written as JSON nulls, and with serializeNulls off the writer leaves out
        // those keys entirely.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("frazzle_price")
        nullableIntAdapter.toJson(writer, value.frazzlePrice)
        writer.name("penalty_price")
        nullableIntAdapter.toJson(writer, value.penaltyPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ClearanceDetailItemModel").append(')')
    }
}

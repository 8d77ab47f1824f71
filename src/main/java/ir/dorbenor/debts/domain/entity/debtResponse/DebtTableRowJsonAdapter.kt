/*
 * Converts a DebtTableRow to and from a JSON object with Moshi. fromJson reads keys in any order
 * and matches each one by its index in the options table. It stores each value in a nullable
 * local, skips unknown keys, and then builds the row from those locals. toJson writes all 27 keys
 * in one fixed order. Both directions share five value adapters taken from the Moshi instance
 * passed to the constructor. The "details" value goes through the Detail adapter, whose rows come
 * back through this adapter, so rows can nest inside rows.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebtTableRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DebtTableRow>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it: "city" is 0, "price" is 7 and "serial" is 26. Inserting or
     * reordering a name shifts every later index, so the branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city",
            "date", "datetime", "discount", "end_time", "has_details", "id", "price",
            "price_formatted", "price_currency_formatted", "start_time", "street", "gateway",
            "selectable", "title", "details", "location", "address", "gregorianDate",
            "description", "source_id", "has_image", "is_payable", "is_payable_reason",
            "is_doublable", "double_days", "serial")

    /**
     * One String? adapter serves every string-typed key, not just "city".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null is read as null instead of
     * failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "discount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "has_details")

    /**
     * The "gateway" value is read as plain Moshi values (Map, List, String, Double, Boolean or
     * null), whatever shape the JSON has.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
            moshi.adapter(Any::class.java, emptySet(), "gateway")

    /**
     * Reads the nested "details" object, which in turn reads its rows back through a DebtTableRow
     * adapter.
     */
    private val nullableDetailAdapter: JsonAdapter<Detail?> =
            moshi.adapter(Detail::class.java, emptySet(), "details")

    /**
     * Each local starts as null, so a key that is absent from the JSON yields null in the built
     * row, just as an explicit JSON null does. If a key appears twice, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): DebtTableRow {
        var city: String? = null
        var date: String? = null
        var datetime: String? = null
        var discount: Int? = null
        var end_time: String? = null
        var has_details: Boolean? = null
        var id: String? = null
        var price: Int? = null
        var price_formatted: String? = null
        var price_currency_formatted: String? = null
        var start_time: String? = null
        var street: String? = null
        var gateway: Any? = null
        var selectable: Boolean? = null
        var title: String? = null
        var details: Detail? = null
        var location: String? = null
        var address: String? = null
        var gregorianDate: String? = null
        var description: String? = null
        var source_id: Int? = null
        var has_image: Boolean? = null
        var is_payable: Boolean? = null
        var is_payable_reason: String? = null
        var is_doublable: Boolean? = null
        var double_days: Int? = null
        var serial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key only when it matches; on -1 the name is still pending.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, must be consumed before hasNext can move to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> date = nullableStringAdapter.fromJson(reader)
                2 -> datetime = nullableStringAdapter.fromJson(reader)
                3 -> discount = nullableIntAdapter.fromJson(reader)
                4 -> end_time = nullableStringAdapter.fromJson(reader)
                5 -> has_details = nullableBooleanAdapter.fromJson(reader)
                6 -> id = nullableStringAdapter.fromJson(reader)
                7 -> price = nullableIntAdapter.fromJson(reader)
                8 -> price_formatted = nullableStringAdapter.fromJson(reader)
                9 -> price_currency_formatted = nullableStringAdapter.fromJson(reader)
                10 -> start_time = nullableStringAdapter.fromJson(reader)
                11 -> street = nullableStringAdapter.fromJson(reader)
                12 -> gateway = nullableAnyAdapter.fromJson(reader)
                13 -> selectable = nullableBooleanAdapter.fromJson(reader)
                14 -> title = nullableStringAdapter.fromJson(reader)
                15 -> details = nullableDetailAdapter.fromJson(reader)
                16 -> location = nullableStringAdapter.fromJson(reader)
                17 -> address = nullableStringAdapter.fromJson(reader)
                18 -> gregorianDate = nullableStringAdapter.fromJson(reader)
                19 -> description = nullableStringAdapter.fromJson(reader)
                20 -> source_id = nullableIntAdapter.fromJson(reader)
                21 -> has_image = nullableBooleanAdapter.fromJson(reader)
                22 -> is_payable = nullableBooleanAdapter.fromJson(reader)
                23 -> is_payable_reason = nullableStringAdapter.fromJson(reader)
                24 -> is_doublable = nullableBooleanAdapter.fromJson(reader)
                25 -> double_days = nullableIntAdapter.fromJson(reader)
                26 -> serial = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader is positioned after this row, ready for the
        // next element in the enclosing rows array.
        reader.endObject()
        // No key is required here: every property is nullable, so an empty object {} becomes a row
        // with all fields null.
        return DebtTableRow(
                city = city,
                date = date,
                datetime = datetime,
                discount = discount,
                end_time = end_time,
                has_details = has_details,
                id = id,
                price = price,
                price_formatted = price_formatted,
                price_currency_formatted = price_currency_formatted,
                start_time = start_time,
                street = street,
                gateway = gateway,
                selectable = selectable,
                title = title,
                details = details,
                location = location,
                address = address,
                gregorianDate = gregorianDate,
                description = description,
                source_id = source_id,
                has_image = has_image,
                is_payable = is_payable,
                is_payable_reason = is_payable_reason,
                is_doublable = is_doublable,
                double_days = double_days,
                serial = serial
        )
    }

    /**
     * A null row is rejected here rather than written as JSON null; callers that need null support
     * must use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: DebtTableRow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options table, including keys whose value
        // is null. Whether those null entries appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("datetime")
        nullableStringAdapter.toJson(writer, value_.datetime)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value_.discount)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value_.end_time)
        writer.name("has_details")
        nullableBooleanAdapter.toJson(writer, value_.has_details)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("price_formatted")
        nullableStringAdapter.toJson(writer, value_.price_formatted)
        writer.name("price_currency_formatted")
        nullableStringAdapter.toJson(writer, value_.price_currency_formatted)
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value_.start_time)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("gateway")
        // The gateway value is written back with whatever structure it was read with.
        nullableAnyAdapter.toJson(writer, value_.gateway)
        writer.name("selectable")
        nullableBooleanAdapter.toJson(writer, value_.selectable)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("details")
        // A non-null details value writes a nested object whose rows come back through this same
        // adapter.
        nullableDetailAdapter.toJson(writer, value_.details)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("gregorianDate")
        nullableStringAdapter.toJson(writer, value_.gregorianDate)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("source_id")
        nullableIntAdapter.toJson(writer, value_.source_id)
        writer.name("has_image")
        nullableBooleanAdapter.toJson(writer, value_.has_image)
        writer.name("is_payable")
        nullableBooleanAdapter.toJson(writer, value_.is_payable)
        writer.name("is_payable_reason")
        nullableStringAdapter.toJson(writer, value_.is_payable_reason)
        writer.name("is_doublable")
        nullableBooleanAdapter.toJson(writer, value_.is_doublable)
        writer.name("double_days")
        nullableIntAdapter.toJson(writer, value_.double_days)
        writer.name("serial")
        nullableStringAdapter.toJson(writer, value_.serial)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the handled type, useful when printing adapters.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DebtTableRow)"
    }

}

/*
 * Reads and writes a ClearanceModel as a JSON object, field by field. Reading walks the object's
 * keys, matches each against a fixed option table and hands its value to a per-type delegate
 * adapter from the shared Moshi instance. Values collect in nullable locals, and the model is
 * built only after the object closes. Writing emits every property under its JSON key in
 * declaration order, through the same delegates.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.Car
import java.util.Objects

class ClearanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClearanceModel>() {

    /**
     * The position of each key here is the index that selectName returns, so the numbered branches
     * in fromJson depend on this exact order; inserting a key shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "type_lang",
        "description",
        "type",
        "service_price",
        "discount",
        "discount_currency_formatted",
        "price",
        "price_currency_formatted",
        "status",
        "status_fa",
        "created_at",
        "car",
        "details"
    )

    /**
     * Delegates are resolved once per adapter instance, and one delegate serves every field of its
     * type; the third argument labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Built from the boxed Integer type so that a JSON null can come back as null for discount and
     * price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "discount")
    private val nullableCarAdapter: JsonAdapter<Car?> = moshi.adapter(Car::class.java, emptySet(), "car")
    private val nullableClearanceDetailModelAdapter: JsonAdapter<ClearanceDetailModel?> =
        moshi.adapter(ClearanceDetailModel::class.java, emptySet(), "details")

    /**
     * Duplicate keys overwrite earlier values. A required key that is absent fails after the
     * object closes, while an absent nullable key leaves its property null.
     */
    override fun fromJson(reader: JsonReader): ClearanceModel {
        var id: Int? = null
        var title: String? = null
        var typeLang: String? = null
        var description: String? = null
        var type: String? = null
        var servicePrice: Int? = null
        var discount: Int? = null
        var discountCurrencyFormatted: String? = null
        var price: Int? = null
        var priceCurrencyFormatted: String? = null
        var status: String? = null
        var statusFa: String? = null
        var createdAt: String? = null
        var car: Car? = null
        var details: ClearanceDetailModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a "type_lang" key yields index 2 and goes to the typeLang branch.
            when (reader.selectName(options)) {
                // A JSON null for a required field is rejected here rather than stored.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> typeLang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeLang", "type_lang", reader)
                // Nullable fields accept both a JSON null and a missing key, and end up null
                // either way.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> servicePrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("servicePrice", "service_price", reader)
                6 -> discount = nullableIntAdapter.fromJson(reader)
                7 -> discountCurrencyFormatted = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountCurrencyFormatted", "discount_currency_formatted", reader)
                8 -> price = nullableIntAdapter.fromJson(reader)
                9 -> priceCurrencyFormatted = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceCurrencyFormatted", "price_currency_formatted", reader)
                10 -> status = nullableStringAdapter.fromJson(reader)
                11 -> statusFa = nullableStringAdapter.fromJson(reader)
                12 -> createdAt = nullableStringAdapter.fromJson(reader)
                13 -> car = nullableCarAdapter.fromJson(reader)
                14 -> details = nullableClearanceDetailModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values still null here were never seen in the input, so each one raises a
        // missing-property error naming both the Kotlin property and the JSON key.
        return ClearanceModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            typeLang = typeLang ?: throw Util.missingProperty("typeLang", "type_lang", reader),
            description = description,
            type = type,
            servicePrice = servicePrice ?: throw Util.missingProperty("servicePrice", "service_price", reader),
            discount = discount,
            discountCurrencyFormatted = discountCurrencyFormatted ?: throw Util.missingProperty("discountCurrencyFormatted", "discount_currency_formatted", reader),
            price = price,
            priceCurrencyFormatted = priceCurrencyFormatted ?: throw Util.missingProperty("priceCurrencyFormatted", "price_currency_formatted", reader),
            status = status,
            statusFa = statusFa,
            createdAt = createdAt,
            car = car,
            details = details
        )
    }

    /**
     * Writes keys in the same order as the option table, and nullable properties go through their
     * nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value: ClearanceModel?) {
        // A null value fails at once with a NullPointerException; wrapping the adapter with
        // nullSafe() is what lets null be written.
        val model: ClearanceModel = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, model.id)
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.name("type_lang")
        stringAdapter.toJson(writer, model.typeLang)
        writer.name("description")
        nullableStringAdapter.toJson(writer, model.description)
        writer.name("type")
        nullableStringAdapter.toJson(writer, model.type)
        writer.name("service_price")
        intAdapter.toJson(writer, model.servicePrice)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, model.discount)
        writer.name("discount_currency_formatted")
        stringAdapter.toJson(writer, model.discountCurrencyFormatted)
        writer.name("price")
        nullableIntAdapter.toJson(writer, model.price)
        writer.name("price_currency_formatted")
        stringAdapter.toJson(writer, model.priceCurrencyFormatted)
        writer.name("status")
        nullableStringAdapter.toJson(writer, model.status)
        writer.name("status_fa")
        nullableStringAdapter.toJson(writer, model.statusFa)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, model.createdAt)
        writer.name("car")
        nullableCarAdapter.toJson(writer, model.car)
        writer.name("details")
        nullableClearanceDetailModelAdapter.toJson(writer, model.details)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed, for example in logs or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ClearanceModel)"
}

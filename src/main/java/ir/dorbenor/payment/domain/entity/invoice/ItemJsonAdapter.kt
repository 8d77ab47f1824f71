/*
 * Converts Item to and from a JSON object whose snake_case keys map to Item's properties,
 * delegating each value to a per-type adapter fetched once from the Moshi instance at
 * construction. fromJson collects values into local nullable variables as keys arrive in any
 * order, and builds the Item only after the object closes, so required fields are checked once the
 * whole object is consumed. toJson writes the same sixteen keys in a fixed order, so its output
 * reads back through fromJson. canceled_at and details are the only fields that may be null or
 * absent; every other field is required.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Item>() {
    /**
     * selectName returns a position in this list, and the when in fromJson matches branches by
     * that position, so reordering, adding or removing a name here means renumbering the branches
     * too; for example "price" is index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "canceled_at", "car", "created_at", "description", "details", "discount", "id", "is_canceled",
        "price", "service_price", "status", "status_fa", "title", "type", "type_id", "type_lang"
    )

    /**
     * Both this and stringAdapter come from the String adapter, and the non-null type of
     * stringAdapter holds only because every use of it checks for a null result and throws; one
     * adapter per type is shared by all fields of that type, so the name given last refers only to
     * the first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "canceledAt")

    private val carAdapter: JsonAdapter<Car> = moshi.adapter(Car::class.java, emptySet(), "car")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")

    private val nullableDetailsAdapter: JsonAdapter<Details?> = moshi.adapter(Details::class.java, emptySet(), "details")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "discount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCanceled")

    override fun fromJson(reader: JsonReader): Item {
        // Each local starts null so that after the loop null means the key never appeared; for
        // required fields this tells absence apart from an explicit JSON null, which is rejected
        // earlier inside the loop.
        var canceledAt: String? = null
        var car: Car? = null
        var createdAt: String? = null
        var description: String? = null
        var details: Details? = null
        var discount: Int? = null
        var id: Int? = null
        var isCanceled: Boolean? = null
        var price: Int? = null
        var servicePrice: Int? = null
        var status: String? = null
        var statusFa: String? = null
        var title: String? = null
        var type: String? = null
        var typeId: String? = null
        var typeLang: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread and the next selectName would
                    // land on it, so both calls are needed to move past an unknown entry; for
                    // example "extra": {"a": 1} is dropped whole.
                    reader.skipValue()
                }

                // canceled_at here and details in branch 4 take a JSON null as null with no error,
                // unlike the required fields.
                0 -> canceledAt = nullableStringAdapter.fromJson(reader)

                // For required fields an explicit null throws at once, naming both the Kotlin and
                // the JSON name; "car": null fails here, while a missing "car" fails only when
                // Item is built.
                1 -> car = carAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("car", "car", reader)

                2 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)

                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                4 -> details = nullableDetailsAdapter.fromJson(reader)

                5 -> discount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discount", "discount", reader)

                6 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                7 -> isCanceled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCanceled", "is_canceled", reader)

                8 -> price = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                9 -> servicePrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("servicePrice", "service_price", reader)

                10 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                11 -> statusFa = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusFa", "status_fa", reader)

                12 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                13 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                14 -> typeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeId", "type_id", reader)

                15 -> typeLang = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeLang", "type_lang", reader)
            }
        }
        // Unknown keys have all been skipped by this point, so endObject finds the closing brace.
        reader.endObject()

        // The elvis checks run in argument order, so when several required keys are missing only
        // the first in this order is reported; an object lacking both "price" and "title" fails on
        // price.
        return Item(
            canceledAt = canceledAt,
            car = car ?: throw Util.missingProperty("car", "car", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            details = details,
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isCanceled = isCanceled ?: throw Util.missingProperty("isCanceled", "is_canceled", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            servicePrice = servicePrice ?: throw Util.missingProperty("servicePrice", "service_price", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusFa = statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
            typeLang = typeLang ?: throw Util.missingProperty("typeLang", "type_lang", reader)
        )
    }

    /**
     * A null Item is refused here; callers that need to write null wrap the adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All sixteen keys are written in the order of options; a null canceledAt or details goes
        // through the nullable adapters, and whether that name and null then appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("canceled_at")
        nullableStringAdapter.toJson(writer, value.canceledAt)

        writer.name("car")
        carAdapter.toJson(writer, value.car)

        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("details")
        nullableDetailsAdapter.toJson(writer, value.details)

        writer.name("discount")
        intAdapter.toJson(writer, value.discount)

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("is_canceled")
        booleanAdapter.toJson(writer, value.isCanceled)

        writer.name("price")
        intAdapter.toJson(writer, value.price)

        writer.name("service_price")
        intAdapter.toJson(writer, value.servicePrice)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("status_fa")
        stringAdapter.toJson(writer, value.statusFa)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("type_id")
        stringAdapter.toJson(writer, value.typeId)

        writer.name("type_lang")
        stringAdapter.toJson(writer, value.typeLang)
        writer.endObject()
    }

    /**
     * Names the adapter and its Item type, which is what appears when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Item)"
}

/*
 * Converts a PaymentBody to and from a JSON object with snake_case keys. fromJson reads the object
 * in one pass, matches each key by its index in the options table, and hands each value to an
 * adapter for its type, all built from the supplied Moshi. The PaymentBody is built only after
 * endObject. Int, Boolean and non-null String fields reject both an explicit JSON null and a
 * missing key, while callback and reference_code accept either. toJson writes all six keys in a
 * fixed order; whether null values appear depends on the writer's null-serialization setting.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentBody>() {
    /**
     * The position of each name here is the number matched in fromJson, so amount is 0 and
     * reference_code is 5. Reordering this list without renumbering the branches sends values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "callback",
        "direct",
        "invoice_id",
        "payment_type",
        "reference_code",
    )

    /**
     * This single Int adapter reads and writes both amount and invoice_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    /**
     * callback and reference_code share this adapter, and a JSON null comes back as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "callback")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "direct")

    /**
     * Reads the same String type as nullableStringAdapter but is typed non-null; it is used for
     * payment_type, where a null is rejected right after reading.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentType")

    override fun fromJson(reader: JsonReader): PaymentBody {
        // Null here means the key has not been seen yet; the constructor call after the loop turns
        // a remaining null into a missing-property error.
        var amount: Int? = null
        var callback: String? = null
        var direct: Boolean? = null
        var invoiceId: Int? = null
        var paymentType: String? = null
        var referenceCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their values, so
                    // {"amount":5,"extra":[1]} only contributes amount.
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        // An explicit "amount": null fails here, with a different error from a key
                        // that is absent altogether.
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> callback = nullableStringAdapter.fromJson(reader)
                2 -> {
                    direct = booleanAdapter.fromJson(reader)
                    if (direct == null) {
                        throw Util.unexpectedNull("direct", "direct", reader)
                    }
                }
                3 -> {
                    invoiceId = intAdapter.fromJson(reader)
                    if (invoiceId == null) {
                        throw Util.unexpectedNull("invoiceId", "invoice_id", reader)
                    }
                }
                4 -> {
                    paymentType = stringAdapter.fromJson(reader)
                    if (paymentType == null) {
                        throw Util.unexpectedNull("paymentType", "payment_type", reader)
                    }
                }
                5 -> referenceCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"amount":100,"direct":true,"payment_type":"x"}, the missing invoice_id throws at
        // its argument below and no PaymentBody is returned.
        return PaymentBody(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            callback = callback,
            direct = direct ?: throw Util.missingProperty("direct", "direct", reader),
            invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
            paymentType = paymentType ?: throw Util.missingProperty("paymentType",
                    "payment_type", reader),
            referenceCode = referenceCode,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentBody?) {
        if (value_ == null) {
            // A null value cannot be written directly; it is accepted only when this adapter is
            // wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("callback")
        nullableStringAdapter.toJson(writer, value_.callback)
        writer.name("direct")
        booleanAdapter.toJson(writer, value_.direct)
        // The Kotlin property invoiceId goes out under the same invoice_id key that fromJson
        // expects.
        writer.name("invoice_id")
        intAdapter.toJson(writer, value_.invoiceId)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value_.paymentType)
        writer.name("reference_code")
        nullableStringAdapter.toJson(writer, value_.referenceCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PaymentBody").append(')')
    }
}

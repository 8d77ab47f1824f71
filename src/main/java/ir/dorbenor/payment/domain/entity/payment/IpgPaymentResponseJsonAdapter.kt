/*
 * Turns JSON objects into IpgPaymentResponse and back without reflection. fromJson walks the
 * object's keys once and maps each one to an index through options. It parses each value with one
 * of four shared adapters into a local nullable variable, and only after endObject builds the
 * result, failing on any required field still unset. toJson writes the eleven keys in a fixed
 * order using the same adapters, so renaming a key means changing options, the error strings and
 * the toJson names together.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IpgPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IpgPaymentResponse>() {
    /**
     * Each name's position is the index matched in fromJson's when branches, so inserting or
     * reordering names here shifts every branch.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "gateway",
        "amount",
        "invoice_id",
        "user_id",
        "verification_key",
        "payment_url",
        "merchant_id",
        "token",
        "terminal_id"
    )
    /**
     * One int adapter and one string adapter are reused for every required field of that type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Because the type is a boxed Int, a JSON null yields null here rather than failing, and
     * merchantId and terminalId keep it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "merchantId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(IpgPaymentResponse)"

    /**
     * Every field starts as null so that an absent key can be detected after the loop. A repeated
     * key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): IpgPaymentResponse? {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var gateway: String? = null
        var amount: Int? = null
        var invoiceId: Int? = null
        var userId: Int? = null
        var verificationKey: String? = null
        var paymentUrl: String? = null
        var merchantId: Int? = null
        var token: String? = null
        var terminalId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field throws at once, naming both the Kotlin
                    // property and the JSON key.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    gateway = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gateway", "gateway", reader)
                }

                3 -> {
                    amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                4 -> {
                    invoiceId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invoiceId", "invoice_id", reader)
                }

                5 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }

                6 -> {
                    verificationKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("verificationKey", "verification_key", reader)
                }

                7 -> {
                    paymentUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentUrl", "payment_url", reader)
                }

                8 -> {
                    // Optional fields take null as it is. If the key never appears, the variable
                    // also stays null, so an absent key and a null value are treated alike.
                    merchantId = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    terminalId = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, an object with all eight required keys and no merchant_id, token or
        // terminal_id yields those three as null. Dropping "amount" throws missingProperty for
        // amount here, after the whole object has been read.
        return IpgPaymentResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            invoiceId = invoiceId
                ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            verificationKey = verificationKey
                ?: throw Util.missingProperty("verificationKey", "verification_key", reader),
            paymentUrl = paymentUrl
                ?: throw Util.missingProperty("paymentUrl", "payment_url", reader),
            merchantId = merchantId,
            token = token,
            terminalId = terminalId
        )
    }

    override fun toJson(writer: JsonWriter, value: IpgPaymentResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("invoice_id")
        intAdapter.toJson(writer, value.invoiceId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("verification_key")
        stringAdapter.toJson(writer, value.verificationKey)
        writer.name("payment_url")
        stringAdapter.toJson(writer, value.paymentUrl)
        // Optional fields are written with their key even when the value is null. Whether the null
        // pair actually appears depends on the writer's serializeNulls setting.
        writer.name("merchant_id")
        nullableIntAdapter.toJson(writer, value.merchantId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("terminal_id")
        nullableIntAdapter.toJson(writer, value.terminalId)
        writer.endObject()
    }
}

/*
 * Reads and writes PaymentResponseModel as a JSON object using four shared adapters, built once
 * from the supplied Moshi: one each for non-null Int, nullable Int, non-null String and nullable
 * String. fromJson walks the object key by key, keeping each recognised value in a nullable local
 * and discarding unknown keys together with their values. Only after endObject does it construct
 * the model, throwing for any required field that was never seen. toJson writes all eleven
 * properties in declaration order.
 */
package ir.dorbenor.wallet.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponseModel>() {

    /**
     * Each key's index in this list is its case number in the when block of fromJson, so the list
     * and the branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "gateway",
        "amount",
        "invoice_id",
        "user_id",
        "verification_key",
        "payment_url",
        "token",
        "callback_url",
        "terminal_id",
        "merchant_id"
    )

    /**
     * Shared by id, amount and userId. The nullable Int adapter below serves invoiceId, terminalId
     * and merchantId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    /**
     * Shared by gateway, verificationKey, paymentUrl and token.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "gateway"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "invoiceId"
    )

    /**
     * Requested for the same String class as stringAdapter. callbackUrl keeps a null result,
     * whereas the required string fields turn a null into an unexpectedNull error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "callbackUrl"
    )

    /**
     * Example: an object with id, gateway, amount, user_id, verification_key, payment_url and
     * token but no invoice_id yields a model whose invoiceId is null. If token is dropped instead,
     * missingProperty is thrown after the loop.
     */
    override fun fromJson(reader: JsonReader): PaymentResponseModel {
        var id: Int? = null
        var gateway: String? = null
        var amount: Int? = null
        var invoiceId: Int? = null
        var userId: Int? = null
        var verificationKey: String? = null
        var paymentUrl: String? = null
        var token: String? = null
        var callbackUrl: String? = null
        var terminalId: Int? = null
        var merchantId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName leaves an unmatched name unconsumed, so the -1 branch must skip both the
            // name and its value to keep the reader aligned. Repeated keys overwrite each other,
            // so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> gateway = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gateway", "gateway", reader)
                2 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // For the nullable fields, an explicit null and an absent key both end as null,
                // and a later null overwrites an earlier number.
                3 -> invoiceId = nullableIntAdapter.fromJson(reader)
                4 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                5 -> verificationKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationKey", "verification_key", reader)
                6 -> paymentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentUrl", "payment_url", reader)
                7 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                8 -> callbackUrl = nullableStringAdapter.fromJson(reader)
                9 -> terminalId = nullableIntAdapter.fromJson(reader)
                10 -> merchantId = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Any required field that reaches this point as null was never present, since a present
        // null already threw inside the loop.
        return PaymentResponseModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            invoiceId = invoiceId,
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            verificationKey = verificationKey ?: throw Util.missingProperty("verificationKey", "verification_key", reader),
            paymentUrl = paymentUrl ?: throw Util.missingProperty("paymentUrl", "payment_url", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            callbackUrl = callbackUrl ,
            terminalId = terminalId,
            merchantId = merchantId
        )
    }
    /**
     * The nullable adapters write null values too; whether the key survives into the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaymentResponseModel?
    ) {
        val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("gateway")
        stringAdapter.toJson(writer, value .gateway)
        writer.name("amount")
        intAdapter.toJson(writer, value .amount)
        writer.name("invoice_id")
        nullableIntAdapter.toJson(writer, value .invoiceId)
        writer.name("user_id")
        intAdapter.toJson(writer, value  .userId)
        writer.name("verification_key")
        stringAdapter.toJson(writer, value  .verificationKey)
        writer.name("payment_url")
        stringAdapter.toJson(writer, value  .paymentUrl)
        writer.name("token")
        stringAdapter.toJson(writer, value .token)
        writer.name("callback_url")
        nullableStringAdapter.toJson(writer, value .callbackUrl)
        writer.name("terminal_id")
        nullableIntAdapter.toJson(writer, value .terminalId)
        writer.name("merchant_id")
        nullableIntAdapter.toJson(writer, value .merchantId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentResponseModel)"
}

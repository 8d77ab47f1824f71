package ir.dorbenor.payment.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * JSON adapter for [PaymentRequiredData] to handle serialization and deserialization.
 * 'amountToPay' is required; a missing 'paymentButtonText' falls back to the class default.
 */
class PaymentRequiredDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRequiredData>() {

    // Defines the set of JSON keys expected in the source or target data
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sourceType",
        "invoiceId",
        "amountToPay",
        "paymentButtonText",
        "callbackLink",
        "gateway"
    )

    // Type-specific adapter for string fields (sourceType, paymentButtonText, etc.)
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "sourceType")

    // Type-specific adapter for the invoice ID
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "invoiceId")

    // Type-specific adapter for the mandatory amount field
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "amountToPay")

    /**
     * Parses JSON input into a [PaymentRequiredData] object.
     * Handles missing 'amountToPay' by throwing [Util.unexpectedNull] or [Util.missingProperty].
     */
    override fun fromJson(reader: JsonReader): PaymentRequiredData? {
        reader.beginObject()
        var sourceType: String? = null
        var invoiceId: Int? = null
        var amountToPay: Int? = null
        var paymentButtonText: String? = null
        // Tracks whether the key appeared at all, so an explicit null can be told apart from an
        // absent key. An explicit null is passed to the constructor as null and does not fall back
        // to the default.
        var paymentButtonTextSet = false
        var callbackLink: String? = null
        var gateway: String? = null

        while (reader.hasNext()) {
            // The indices match the order of keys in options, so reordering that list remaps every
            // branch. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> sourceType = nullableStringAdapter.fromJson(reader)
                1 -> invoiceId = nullableIntAdapter.fromJson(reader)
                // An explicit null here fails with unexpectedNull. An absent key fails later with
                // missingProperty.
                2 -> {
                    amountToPay = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amountToPay", "amountToPay", reader)
                }

                3 -> {
                    paymentButtonText = nullableStringAdapter.fromJson(reader)
                    paymentButtonTextSet = true
                }
                4 -> callbackLink = nullableStringAdapter.fromJson(reader)
                5 -> gateway = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Without a 'paymentButtonText' key the constructor's default value is used
        if (!paymentButtonTextSet) {
            // Kotlin applies a parameter default only when the argument is left out, so this call
            // omits paymentButtonText entirely.
            return PaymentRequiredData(
                sourceType = sourceType,
                invoiceId = invoiceId,
                amountToPay = amountToPay
                    ?: throw Util.missingProperty("amountToPay", "amountToPay", reader),
                callbackLink = callbackLink,
                gateway = gateway
            )
        }

        return PaymentRequiredData(
            sourceType = sourceType,
            invoiceId = invoiceId,
            amountToPay = amountToPay
                ?: throw Util.missingProperty("amountToPay", "amountToPay", reader),
            paymentButtonText = paymentButtonText,
            callbackLink = callbackLink,
            gateway = gateway
        )
    }

    /**
     * Serializes a [PaymentRequiredData] object into a JSON string.
     */
    override fun toJson(writer: JsonWriter, value: PaymentRequiredData?) {
        // A null value throws here; nullable values need the adapter wrapped with nullSafe().
        val checkedValue = Objects.requireNonNull<PaymentRequiredData>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, checkedValue.sourceType)
        writer.name("invoiceId")
        nullableIntAdapter.toJson(writer, checkedValue.invoiceId)
        writer.name("amountToPay")
        intAdapter.toJson(writer, checkedValue.amountToPay)
        // Written even when null, so reading this output back yields an explicit null rather than
        // the constructor default.
        writer.name("paymentButtonText")
        nullableStringAdapter.toJson(writer, checkedValue.paymentButtonText)
        writer.name("callbackLink")
        nullableStringAdapter.toJson(writer, checkedValue.callbackLink)
        writer.name("gateway")
        nullableStringAdapter.toJson(writer, checkedValue.gateway)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentRequiredData)"
}

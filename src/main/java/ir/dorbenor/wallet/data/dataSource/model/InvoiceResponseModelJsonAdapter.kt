/*
 * Converts between JSON objects and InvoiceResponseModel by hand. It uses one adapter per value
 * type, created once from the supplied Moshi and shared by every field of that type. Reading
 * matches each key against a fixed option table and keeps the value in a local nullable slot.
 * Unknown keys are skipped, and the model is built only after the whole object is consumed. So a
 * required field that is absent fails at the end, while an explicit null fails at once. Writing
 * emits all seven properties in declaration order under their JSON keys.
 */
package ir.dorbenor.wallet.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceResponseModel>() {

    /**
     * Order matters here: selectName returns a key's position in this list, and the when branches
     * in fromJson are numbered to match, so inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paid",
        "can_use_wallet",
        "invoice_id",
        "total_price",
        "discount",
        "balance",
        "amount_to_charge"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "paid"
    )

    /**
     * Uses the boxed Boolean type so that a JSON null reads as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "canUseWallet"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "invoiceId"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "discount"
    )

    /**
     * A key that appears twice keeps its last value, and for the nullable fields a later null
     * erases an earlier value.
     */
    override fun fromJson(reader: JsonReader): InvoiceResponseModel {
        var paid: Boolean? = null
        var canUseWallet: Boolean? = null
        var invoiceId: Int? = null
        var totalPrice: Int? = null
        var discount: Int? = null
        var balance: Int? = null
        var amountToCharge: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName does not consume a name it cannot match, which is why the -1 branch skips
            // the name first and then its value, keeping the reader aligned.
            when (reader.selectName(options)) {
                0 -> paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid", reader)
                1 -> canUseWallet = nullableBooleanAdapter.fromJson(reader)
                2 -> invoiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceId", "invoice_id", reader)
                3 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)
                4 -> discount = nullableIntAdapter.fromJson(reader)
                5 -> balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
                6 -> amountToCharge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountToCharge", "amount_to_charge", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For required fields, absence and explicit null are handled apart: a null already threw
        // unexpectedNull inside the loop, so only a key never seen reaches missingProperty here.
        return InvoiceResponseModel(
            paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
            canUseWallet = canUseWallet,
            invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
            discount = discount,
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            amountToCharge = amountToCharge ?: throw Util.missingProperty("amountToCharge", "amount_to_charge", reader)
        )
    }
    /**
     * Nullable fields are still named here; whether a null value actually appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: InvoiceResponseModel?
    ) {
        val value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("paid")
        booleanAdapter.toJson(writer, value.paid)
        writer.name("can_use_wallet")
        nullableBooleanAdapter.toJson(writer, value.canUseWallet)
        writer.name("invoice_id")
        intAdapter.toJson(writer, value.invoiceId)
        writer.name("total_price")
        intAdapter.toJson(writer, value.totalPrice)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value.discount)
        writer.name("balance")
        intAdapter.toJson(writer, value.balance)
        writer.name("amount_to_charge")
        intAdapter.toJson(writer, value.amountToCharge)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceResponseModel)"
}

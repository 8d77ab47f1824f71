/*
 * Moshi adapter for PayModel: fromJson reads fields in any order and picks a constructor from a
 * bit mask recording whether invoice_id appeared, while toJson always writes both keys. The
 * constructor found by reflection is cached in a volatile field for later calls.
 */
package ir.dorbenor.wallet.presentation.res

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PayModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "invoice_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "invoiceId")

    @Volatile
    private var constructorRef: Constructor<PayModel>? = null

    public override fun fromJson(reader: JsonReader): PayModel {
        var amount: Int? = null
        var invoiceId: Int? = null
        // Bits still set mark parameters left at their default; bit 1 stands for invoiceId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null amount fails here; a repeated key just overwrites the earlier
                // value.
                0 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                1 -> {
                    invoiceId = nullableIntAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null counts as supplied and
                    // overrides the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // True only if invoice_id was read: -1 and 0xfffffffd gives 0xfffffffd. Otherwise the mask
        // stays -1 and the else branch lets the mask-taking constructor fill in invoiceId's
        // default.
        return if (mask0 == 0xfffffffd.toInt()) {
            PayModel(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                invoiceId = invoiceId
            )
        } else {
            // Looked up once and stored; a missing amount still throws before the constructor is
            // called.
            val localConstructor: Constructor<PayModel> = this.constructorRef ?:
                PayModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                invoiceId,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PayModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        // The key is always written; whether a null value appears depends on the writer's
        // serializeNulls setting.
        writer.name("invoice_id")
        nullableIntAdapter.toJson(writer, value_.invoiceId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PayModel").append(')')
    }
}

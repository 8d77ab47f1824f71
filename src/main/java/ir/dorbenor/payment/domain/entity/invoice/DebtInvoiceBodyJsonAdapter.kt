/*
 * Reads and writes DebtInvoiceBody as a JSON object with the keys do_not_pay, code and items.
 * fromJson passes each recognised value to a delegate adapter built from the Moshi instance. It
 * also records in a bit mask which defaulted fields appeared. After the object closes, the mask
 * picks either the plain constructor or a cached Kotlin default-argument constructor found by
 * reflection. toJson writes the three keys in a fixed order through the same adapters.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.presentation.model.payment.Invoice
import java.lang.reflect.Constructor

class DebtInvoiceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DebtInvoiceBody>() {

    /**
     * The index in this list is what selectName returns, so the when branches 0, 1 and 2 depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("do_not_pay", "code", "items")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "doNotPay")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val listOfInvoiceAdapter: JsonAdapter<List<Invoice>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Invoice::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String = "GeneratedJsonAdapter(DebtInvoiceBody)"

    override fun fromJson(reader: JsonReader): DebtInvoiceBody {
        var doNotPay: Boolean? = false
        var code: String? = null
        var items: List<Invoice>? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    doNotPay = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("doNotPay", "do_not_pay", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                // items has no mask bit because it is required, so a missing items key is caught
                // below by missingProperty rather than filled by a default.
                2 -> items = listOfInvoiceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()

        // Clearing both low bits leaves 0xFFFFFFFC, which is -4, so every defaulted field was read
        // and the plain constructor is enough. For example, JSON with only items keeps mask at -1
        // and takes the reflective path.
        return if (mask == -4) {
            DebtInvoiceBody(
                doNotPay = doNotPay!!,
                code = code,
                items = items ?: throw Util.missingProperty("items", "items", reader),
            )
        } else {
            val constructor = constructorRef ?: DebtInvoiceBody::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Set bits in mask tell the synthetic constructor to use defaults for those parameters
            // and ignore the placeholder values passed in. The trailing null fills the marker
            // slot.
            constructor.newInstance(
                doNotPay,
                code,
                items ?: throw Util.missingProperty("items", "items", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DebtInvoiceBody?) {
        val source = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("do_not_pay")
        booleanAdapter.toJson(writer, source.doNotPay)
        writer.name("code")
        nullableStringAdapter.toJson(writer, source.code)
        writer.name("items")
        listOfInvoiceAdapter.toJson(writer, source.items)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<DebtInvoiceBody>? = null
}

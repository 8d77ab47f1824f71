/*
 * Converts InvoiceModel to and from JSON with the keys "car_id", "type" and an optional "ids".
 * fromJson records in an int mask whether "ids" appeared. If it did, the model is built with the
 * plain constructor; if not, it is built through a reflectively found defaults constructor, so
 * InvoiceModel's own default for ids applies. That constructor is cached in constructorRef after
 * its first use, and toJson always writes all three keys.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("car_id", "type", "ids")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "carId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(
            Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(),
            "ids"
        )

    /**
     * Marked volatile so that a constructor cached by one thread is seen by others. Concurrent
     * first calls may each do the lookup before one of them stores the result.
     */
    @Volatile
    private var constructorRef: Constructor<InvoiceModel>? = null

    override fun fromJson(reader: JsonReader): InvoiceModel {
        // Bit 2 is cleared once "ids" is read, so the default value is not applied
        var mask = -1
        var carId: Int? = null
        var type: String? = null
        var ids: Set<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    carId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carId", "car_id", reader)
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                2 -> {
                    // A JSON null is kept as null here, unlike car_id and type, and it still
                    // counts as present.
                    ids = nullableSetOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing bit 2 of -1 gives -5, so -5 means "ids" was seen. For example,
        // {"car_id":3,"type":"a"} leaves mask at -1 and takes the else branch.
        return if (mask == -5) {
            InvoiceModel(
                carId ?: throw Util.missingProperty("carId", "car_id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                ids
            )
        } else {
            // The lookup matches the parameter list of the Kotlin default-arguments constructor:
            // the three properties, then an int bitmask and a marker. A set bit in the mask asks
            // for that parameter's default.
            val ctor = constructorRef
                ?: InvoiceModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Set::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // A missing car_id or type still throws here, before the reflective call, and null
            // fills the marker slot.
            ctor.newInstance(
                carId ?: throw Util.missingProperty("carId", "car_id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                ids,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InvoiceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("car_id")
        intAdapter.toJson(writer, value_.carId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("ids")
        nullableSetOfStringAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceModel)"
}

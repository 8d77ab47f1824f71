/*
 * Converts Car to and from JSON with Moshi, matching JSON keys against a fixed options table and
 * handing each value to a per-type adapter taken from the Moshi instance. Reading collects fields
 * into nullable locals in any order, then builds the Car, and fails when a required key held null
 * or never appeared. Writing emits all six keys in a fixed order, including vin when it is null.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Objects

class CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branches in
     * fromJson: 0 for barcode through 5 for vin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "barcode", "id", "license", "plate", "plate_string", "vin"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "barcode"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    private val plateAdapter: JsonAdapter<Plate> = moshi.adapter(
        Plate::class.java, emptySet(), "plate"
    )

    /**
     * Typed as nullable so that a null vin passes through, while the other string fields throw on
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "vin"
    )

    override fun fromJson(reader: JsonReader): Car {
        var barcode: String? = null
        var id: Int? = null
        var license: String? = null
        var plate: Plate? = null
        var plateString: String? = null
        var vin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> barcode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("barcode", "barcode", reader)

                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> license = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("license", "license", reader)

                3 -> plate = plateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plate", "plate", reader)

                4 -> plateString = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plateString", "plate_string", reader)

                // A null vin is kept as is, and a missing vin key also leaves vin null.
                5 -> vin = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and throws missingProperty
        // here. For example, input without "id" fails even when every other key is present.
        return Car(
            barcode = barcode ?: throw Util.missingProperty(
                "barcode",
                "barcode",
                reader
            ),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            license = license ?: throw Util.missingProperty("license", "license", reader),
            plate = plate ?: throw Util.missingProperty("plate", "plate", reader),
            plateString = plateString ?: throw Util.missingProperty(
                "plateString",
                "plate_string",
                reader
            ),
            vin = vin
        )
    }

    override fun toJson(writer: JsonWriter, value: Car?) {
        // A null value is rejected before anything is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value!!.barcode)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("license")
        stringAdapter.toJson(writer, value.license)
        writer.name("plate")
        plateAdapter.toJson(writer, value.plate)
        writer.name("plate_string")
        stringAdapter.toJson(writer, value.plateString)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Car)"
    }
}

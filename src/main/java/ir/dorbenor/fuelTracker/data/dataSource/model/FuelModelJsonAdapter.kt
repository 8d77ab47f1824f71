/*
 * Converts FuelModel to and from JSON by matching each known key to a field. fromJson reads keys
 * in any order and records in a bitmask which defaulted fields were present. It then builds the
 * object through the plain constructor when every such field was present, or otherwise through a
 * cached reflective defaults constructor. toJson writes the ten JSON-backed fields back out. The
 * three delegate adapters are taken from the Moshi instance once, when the adapter is constructed.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class FuelModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelModel>() {

    /**
     * The key order here fixes the indices that selectName returns below, so reordering these
     * names without changing the when branches would bind values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "car_user_id",
            "mileage", "fuel_liter_price", "fuel_liter", "fuel_total_price",
            "fuel_total_price_formatted", "created_at", "updated_at", "submitted_at")

    /**
     * Shared by every nullable Int field; the boxed Int type lets a JSON null come through as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Used only for the two required fields; fromJson turns a null from it into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "fuelLiterPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "fuelTotalPriceFormatted")

    /**
     * Looked up once and then reused. Concurrent first calls may each perform the lookup, and
     * whichever result is stored works the same.
     */
    @Volatile
    private var constructorRef: Constructor<FuelModel>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FuelModel {
        var result: FuelModel?
        reader.beginObject()
        // Starts with every bit set, one bit per constructor parameter position. Each branch
        // clears its field's bit once that key is read, so any bit left set marks a parameter that
        // should take its default.
        var mask0 = -1
        var localId: Int? = null
        var localCarUserId: Int? = null
        var localMileage: Int? = null
        // Kept nullable only so that a missing key can be detected; an absent required key is
        // reported after the loop.
        var localFuelLiterPrice: Int? = null
        var localFuelLiter: Int? = null
        var localFuelTotalPrice: Int? = null
        var localFuelTotalPriceFormatted: String? = null
        var localCreatedAt: String? = null
        var localUpdatedAt: String? = null
        var localSubmittedAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0 for id. The other branches clear the bit for their parameter
                    // position; for example, mileage clears bit 2 and submitted_at clears bit 10.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    localCarUserId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    localMileage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Required fields clear no bit because they have no default. An explicit JSON null
                // fails here at once, while an absent key is caught after the loop.
                3 -> {
                    localFuelLiterPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fuelLiterPrice", "fuel_liter_price", reader)
                }
                4 -> {
                    localFuelLiter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelLiter",
                        "fuel_liter", reader)
                }
                // Bit 5 is never cleared, because position 5 is license, which JSON never
                // supplies; fuel_total_price is position 6, so it clears bit 6.
                5 -> {
                    localFuelTotalPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                6 -> {
                    localFuelTotalPriceFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                7 -> {
                    localCreatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                8 -> {
                    localUpdatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                9 -> {
                    localSubmittedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // The expected mask has bits 0 to 2 and 6 to 10 cleared, meaning every JSON-backed
        // defaulted field was present. Bits 5 and 11 (license and submittedAtPersianFormat) stay
        // set. For example, a body without "mileage" leaves bit 2 set, so the mask differs and the
        // reflective path runs, giving mileage its default.
        if (mask0 == 0xfffff838.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            localFuelLiterPrice = localFuelLiterPrice ?: throw Util.missingProperty("fuelLiterPrice",
                "fuel_liter_price", reader)
            localFuelLiter = localFuelLiter ?: throw Util.missingProperty("fuelLiter", "fuel_liter",
                reader)
            result = FuelModel(
                id = localId,
                carUserId = localCarUserId,
                mileage = localMileage,
                fuelLiterPrice = localFuelLiterPrice,
                fuelLiter = localFuelLiter,
                license = null,
                fuelTotalPrice = localFuelTotalPrice,
                fuelTotalPriceFormatted = localFuelTotalPriceFormatted,
                createdAt = localCreatedAt,
                updatedAt = localUpdatedAt,
                submittedAt = localSubmittedAt,
                submittedAtPersianFormat = null
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            @Suppress("LocalVariableName")
            val localConstructorRef =
                this.constructorRef ?: FuelModel::class.java.getDeclaredConstructor(
                        java.lang.Integer::class.javaObjectType,
                        java.lang.Integer::class.javaObjectType,
                        java.lang.Integer::class.javaObjectType,
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java,
                        java.lang.Integer::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The argument expressions run before the call, so a missing required value throws
            // before any object is created. The mask tells the defaults constructor which
            // parameters to replace with their declared defaults. license and
            // submittedAtPersianFormat are passed as null, but their bits stay set, so their
            // defaults apply.
            result = localConstructorRef.newInstance(
                /* id = */ localId,
                /* carUserId = */ localCarUserId,
                /* mileage = */ localMileage,
                /* fuelLiterPrice = */ localFuelLiterPrice ?: throw Util.missingProperty(
                "fuelLiterPrice", "fuel_liter_price", reader),
                /* fuelLiter = */ localFuelLiter ?: throw Util.missingProperty("fuelLiter",
                "fuel_liter", reader),
                /* license = */ null,
                /* fuelTotalPrice = */ localFuelTotalPrice,
                /* fuelTotalPriceFormatted = */ localFuelTotalPriceFormatted,
                /* createdAt = */ localCreatedAt,
                /* updatedAt = */ localUpdatedAt,
                /* submittedAt = */ localSubmittedAt,
                /* submittedAtPersianFormat = */ null,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null
            )
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FuelModel?) {
        // Rejects a null value instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the same order as options. license and submittedAtPersianFormat are
        // left out, so a round trip through JSON loses their values.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("car_user_id")
        nullableIntAdapter.toJson(writer, value.carUserId)
        writer.name("mileage")
        nullableIntAdapter.toJson(writer, value.mileage)
        writer.name("fuel_liter_price")
        intAdapter.toJson(writer, value.fuelLiterPrice)
        writer.name("fuel_liter")
        intAdapter.toJson(writer, value.fuelLiter)
        writer.name("fuel_total_price")
        nullableIntAdapter.toJson(writer, value.fuelTotalPrice)
        writer.name("fuel_total_price_formatted")
        nullableStringAdapter.toJson(writer, value.fuelTotalPriceFormatted)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("submitted_at")
        nullableStringAdapter.toJson(writer, value.submittedAt)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FuelModel").append(')')
    }
}

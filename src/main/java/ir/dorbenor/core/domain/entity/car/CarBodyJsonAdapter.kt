/*
 * Converts CarBody to and from a JSON object with Moshi, handing each value to an adapter for its
 * type that is obtained once from the Moshi instance. Reading walks the object's keys, fills one
 * local per property and clears one bit of mask0 for each defaulted property it sees; unknown keys
 * are skipped. When every defaulted key was seen, the primary constructor is called directly.
 * Otherwise Kotlin's synthetic defaults constructor is looked up by reflection, cached in
 * constructorRef and given the mask, so absent properties take their declared defaults. Writing
 * emits all fifteen keys in a fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.data.model.PlateModel
import java.lang.reflect.Constructor

class CarBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CarBody>() {
    /**
     * Key names in CarBody's parameter order; selectName returns an index into this list, so the
     * branch numbers in fromJson and the mask bits both depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "license", "vin", "status", "has_automatic_freeway_payment",
            "has_automatic_tehran_payment", "debts", "national_code", "plate_string",
            "plate", "vehicle_model", "vehicle_model_id", "vehicle_brand",
            "vehicle_brand_id")

    /**
     * Uses the boxed Integer type so that a JSON null yields a Kotlin null; id, vehicleModelId and
     * vehicleBrandId all share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by all seven nullable String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Used only for license; fromJson turns its null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "license")

    /**
     * A primitive boolean adapter shared by both payment flags, so a JSON null for either flag is
     * rejected in fromJson instead of falling back to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasAutomaticFreewayPayment")

    /**
     * Built from the parameterized type List<CarDebt>, so each element goes through Moshi's
     * adapter for CarDebt.
     */
    private val nullableListOfCarDebtAdapter: JsonAdapter<List<CarDebt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarDebt::class.java),
            emptySet(), "debts")

    private val nullablePlateModelAdapter: JsonAdapter<PlateModel?> =
            moshi.adapter(PlateModel::class.java, emptySet(), "plate")

    /**
     * Filled on the first read that misses a defaulted key and reused afterwards. It is volatile
     * so that a value stored by one thread is visible to others, though two threads may both do
     * the lookup before either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<CarBody>? = null

    override fun fromJson(reader: JsonReader): CarBody {
        val result: CarBody
        // All bits start set, meaning "use the default"; bit n belongs to the nth constructor
        // parameter and is cleared when that key is read. Bit 2 (license) is never cleared because
        // license has no default.
        var mask0 = -1
        var id: Int? = null
        var title: String? = null
        var license: String? = null
        var vin: String? = null
        var status: String? = null
        // Nullable only so that it can go through the reflective call; it never holds null,
        // because a JSON null throws below.
        var hasAutomaticFreewayPayment: Boolean? = false
        var hasAutomaticTehranPayment: Boolean? = false
        var debts: List<CarDebt>? = null
        var nationalCode: String? = null
        var plateString: String? = null
        var plate: PlateModel? = null
        var vehicleModel: String? = null
        var vehicleModelId: Int? = null
        var vehicleBrand: String? = null
        var vehicleBrandId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options, so the name and its whole value are
            // consumed and reading goes on with the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value was null, so an explicit null is
                    // kept as null instead of being replaced by the default.
                    mask0 = mask0 and (0x0001.inv())
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0002.inv())
                }
                2 -> {
                    // license is required: a JSON null throws here, while an absent key is caught
                    // later at construction. No mask bit is touched because there is no default to
                    // choose.
                    license = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("license", "license", reader)
                }
                3 -> {
                    vin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0008.inv())
                }
                4 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0010.inv())
                }
                5 -> {
                    // A JSON null throws here as it does for license, but because this property
                    // has a default, its bit (0x0020) is still cleared when the key appears.
                    hasAutomaticFreewayPayment =
                            this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasAutomaticFreewayPayment",
                            "has_automatic_freeway_payment", reader)
                    mask0 = mask0 and (0x0020.inv())
                }
                6 -> {
                    hasAutomaticTehranPayment = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasAutomaticTehranPayment",
                            "has_automatic_tehran_payment", reader)
                    mask0 = mask0 and (0x0040.inv())
                }
                7 -> {
                    debts = this.nullableListOfCarDebtAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0080.inv())
                }
                8 -> {
                    nationalCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0100.inv())
                }
                9 -> {
                    plateString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0200.inv())
                }
                10 -> {
                    plate = this.nullablePlateModelAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0400.inv())
                }
                11 -> {
                    vehicleModel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x0800.inv())
                }
                12 -> {
                    vehicleModelId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1000.inv())
                }
                13 -> {
                    vehicleBrand = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000.inv())
                }
                14 -> {
                    vehicleBrandId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4000.inv())
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so no defaults are needed
        if (mask0 == 0xffff8004.toInt()) {
            // The !! on the payment flags cannot fail, because they start as false and are only
            // ever reassigned to non-null values.
            result = CarBody(
                    id,
                    title,
                    license ?: throw Util.missingProperty("license", "license", reader),
                    vin,
                    status,
                    hasAutomaticFreewayPayment!!,
                    hasAutomaticTehranPayment!!,
                    debts,
                    nationalCode,
                    plateString,
                    plate,
                    vehicleModel,
                    vehicleModelId,
                    vehicleBrand,
                    vehicleBrandId
            )
        } else {
            var constructorVal = this.constructorRef
            if (constructorVal == null) {
                // This is the parameter list of Kotlin's synthetic constructor: the fifteen
                // declared types in order, then an int mask, then the DefaultConstructorMarker.
                // Any mismatch makes the lookup throw.
                constructorVal = CarBody::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, List::class.java,
                        String::class.java,
                        String::class.java, PlateModel::class.java,
                        String::class.java,
                        Int::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorVal
            }
            // For each set bit in mask0, the constructor ignores the passed value and evaluates
            // the declared default, so the locals' initial nulls and falses never reach the
            // object. The trailing null fills the marker slot.
            result = constructorVal!!.newInstance(id,
                    title,
                    license ?: throw Util.missingProperty("license", "license", reader),
                    vin,
                    status,
                    hasAutomaticFreewayPayment,
                    hasAutomaticTehranPayment,
                    debts,
                    nationalCode,
                    plateString,
                    plate,
                    vehicleModel,
                    vehicleModelId,
                    vehicleBrand,
                    vehicleBrandId,
                    mask0,
                    null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CarBody?) {
        // The adapter accepts only non-null values; wrapping it with nullSafe() lets a null
        // CarBody be written as JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose values are null; the writer's serializeNulls
        // setting decides whether a null value appears in the output.
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("license")
        this.stringAdapter.toJson(writer, value.license)
        writer.name("vin")
        this.nullableStringAdapter.toJson(writer, value.vin)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("has_automatic_freeway_payment")
        this.booleanAdapter.toJson(writer, value.hasAutomaticFreewayPayment)
        writer.name("has_automatic_tehran_payment")
        this.booleanAdapter.toJson(writer, value.hasAutomaticTehranPayment)
        writer.name("debts")
        this.nullableListOfCarDebtAdapter.toJson(writer, value.debts)
        writer.name("national_code")
        this.nullableStringAdapter.toJson(writer, value.nationalCode)
        writer.name("plate_string")
        this.nullableStringAdapter.toJson(writer, value.plateString)
        writer.name("plate")
        this.nullablePlateModelAdapter.toJson(writer, value.plate)
        writer.name("vehicle_model")
        this.nullableStringAdapter.toJson(writer, value.vehicleModel)
        writer.name("vehicle_model_id")
        this.nullableIntAdapter.toJson(writer, value.vehicleModelId)
        writer.name("vehicle_brand")
        this.nullableStringAdapter.toJson(writer, value.vehicleBrand)
        writer.name("vehicle_brand_id")
        this.nullableIntAdapter.toJson(writer, value.vehicleBrandId)
        writer.endObject()
    }

    /**
     * Identifies this adapter when it is printed, for example in logs.
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter").append('(').append("CarBody").append(')')
        return sb.toString()
    }
}

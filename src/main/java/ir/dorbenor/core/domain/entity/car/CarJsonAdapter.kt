/*
 * Maps Car to and from a JSON object with eighteen keys, using one sub-adapter for each field type
 * and taking the nested PlateInfo and CarDebt list adapters from the same Moshi instance. Reading
 * fills one nullable local per key and records in the bit mask mask0 which defaulted constructor
 * parameters were present. If every defaulted parameter appeared, the Kotlin constructor is called
 * directly. Otherwise the mask goes to Car's synthetic defaults constructor, which is found by
 * reflection once and cached, so absent values take their declared defaults. Only license has no
 * default and must be present.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CarJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Car>() {
  /**
   * The index of each name here drives the when branches in fromJson, so inserting or reordering a
   * name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "license", "vin",
      "status", "automatic_freeway_payment", "automatic_tehran_payment", "barcode", "barcode_status",
      "car", "created_at", "debts", "national_code", "owner_mobile", "vehicle_model",
      "vehicle_model_id", "vehicle_brand", "vehicle_brand_id")

  /**
   * Adapters are shared by every field of the same type; this one also reads vehicle_model_id and
   * vehicle_brand_id. The last argument only names a property for error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "license")

  /**
   * Non-null Boolean adapter shared by both automatic payment flags; a JSON null for either flag
   * is reported through Util.unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "automaticFreewayPayment")

  private val nullablePlateInfoAdapter: JsonAdapter<PlateInfo?> = moshi.adapter(PlateInfo::class.java,
      emptySet(), "car")

  private val nullableListOfCarDebtAdapter: JsonAdapter<List<CarDebt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarDebt::class.java), emptySet(),
      "debts")

  @Volatile
  private var constructorRef: Constructor<Car>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Car)"

  override fun fromJson(reader: JsonReader): Car {
    var id: Int? = null
    var title: String? = null
    var license: String? = null
    var vin: String? = null
    var status: String? = null
    // Starts as false only to give the Boolean? local a value; when the key is absent its bit
    // stays set and the constructor's own default is used instead.
    var automaticFreewayPayment: Boolean? = false
    var automaticTehranPayment: Boolean? = false
    var barcode: String? = null
    var barcode_status: String? = null
    var car: PlateInfo? = null
    var created_at: String? = null
    var debts: List<CarDebt>? = null
    var national_code: String? = null
    var owner_mobile: String? = null
    var vehicleModel: String? = null
    var vehicleModelId: Int? = null
    var vehicleBrand: String? = null
    var vehicleBrandId: Int? = null
    // One bit per constructor parameter position, all set at the start; reading a defaulted
    // parameter clears its bit. For example, id at position 0 clears bit 0 (0xfffffffe) and
    // vehicleBrandId at position 17 clears bit 17 (0xfffdffff).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again, which leaves
      // the mask unchanged.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // license, at position 2, has no default, so it clears no bit; a JSON null fails here
          // and an absent key fails when the Car is built.
          license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license", "license",
              reader)
        }
        3 -> {
          vin = nullableStringAdapter.fromJson(reader)
          // vin is at position 3, so bit 3 is cleared; bit 2 is never cleared because it belongs
          // to license.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          automaticFreewayPayment = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("automaticFreewayPayment", "automatic_freeway_payment",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          automaticTehranPayment = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("automaticTehranPayment", "automatic_tehran_payment",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          barcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          barcode_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          car = nullablePlateInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          created_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          debts = nullableListOfCarDebtAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          national_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          owner_mobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          vehicleModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          vehicleModelId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          vehicleBrand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          vehicleBrandId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0004 is the mask with bits 0, 1 and 3 through 17 cleared, meaning every defaulted key
    // was present; bit 2 (license) and bits 18 and up stay set. Example: an object holding only
    // license and id leaves mask0 at 0xfffffffe, so the reflective branch runs.
    if (mask0 == 0xfffc0004.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Car(
          id = id,
          title = title,
          license = license ?: throw Util.missingProperty("license", "license", reader),
          vin = vin,
          status = status,
          automaticFreewayPayment = automaticFreewayPayment!!,
          automaticTehranPayment = automaticTehranPayment!!,
          barcode = barcode,
          barcode_status = barcode_status,
          car = car,
          created_at = created_at,
          debts = debts,
          nationalCode = national_code,
          owner_mobile = owner_mobile,
          vehicleModel = vehicleModel,
          vehicleModelId = vehicleModelId,
          vehicleBrand = vehicleBrand,
          vehicleBrandId = vehicleBrandId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Car>? = this.constructorRef
      if (localConstructor == null) {
        // Parameter types must match the synthetic constructor exactly: the eighteen Car
        // parameters in declaration order, with both flags as primitive boolean, then a primitive
        // int mask and the DefaultConstructorMarker. One int mask covers all eighteen parameters.
        localConstructor = Car::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          PlateInfo::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // Storing the constructor here lets later reads with absent keys skip the reflective
        // lookup.
        this.constructorRef = localConstructor
      }
      // Each set bit in mask0 makes the constructor ignore the argument passed at that position
      // and use the declared default, so the placeholder false and the nulls for absent keys are
      // discarded. The final null fills the marker slot, and license is still checked before the
      // call.
      return localConstructor.newInstance(
          id,
          title,
          license ?: throw Util.missingProperty("license", "license", reader),
          vin,
          status,
          automaticFreewayPayment,
          automaticTehranPayment,
          barcode,
          barcode_status,
          car,
          created_at,
          debts,
          national_code,
          owner_mobile,
          vehicleModel,
          vehicleModelId,
          vehicleBrand,
          vehicleBrandId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON key in a fixed order; whether null-valued properties
   * appear in the output depends on the writer's serializeNulls setting, not on this method.
   */
  override fun toJson(writer: JsonWriter, value_: Car?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("license")
    stringAdapter.toJson(writer, value_.license)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value_.vin)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("automatic_freeway_payment")
    booleanAdapter.toJson(writer, value_.automaticFreewayPayment)
    writer.name("automatic_tehran_payment")
    booleanAdapter.toJson(writer, value_.automaticTehranPayment)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value_.barcode)
    writer.name("barcode_status")
    nullableStringAdapter.toJson(writer, value_.barcode_status)
    writer.name("car")
    nullablePlateInfoAdapter.toJson(writer, value_.car)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("debts")
    nullableListOfCarDebtAdapter.toJson(writer, value_.debts)
    writer.name("national_code")
    // The nationalCode property is written under national_code, the same key fromJson reads it
    // from.
    nullableStringAdapter.toJson(writer, value_.nationalCode)
    writer.name("owner_mobile")
    nullableStringAdapter.toJson(writer, value_.owner_mobile)
    writer.name("vehicle_model")
    nullableStringAdapter.toJson(writer, value_.vehicleModel)
    writer.name("vehicle_model_id")
    nullableIntAdapter.toJson(writer, value_.vehicleModelId)
    writer.name("vehicle_brand")
    nullableStringAdapter.toJson(writer, value_.vehicleBrand)
    writer.name("vehicle_brand_id")
    nullableIntAdapter.toJson(writer, value_.vehicleBrandId)
    writer.endObject()
  }
}

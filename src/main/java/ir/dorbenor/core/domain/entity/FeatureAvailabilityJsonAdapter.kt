/*
 * Converts FeatureAvailability to and from a JSON object keyed by snake_case names. fromJson reads
 * each key into a local and rejects a JSON null for any flag. It then requires all eight flags
 * without defaults to have been seen. A bitmask records which of the three defaulted fields
 * appeared: if all did, the normal constructor runs; otherwise the Kotlin synthetic defaults
 * constructor is called reflectively and cached in constructorRef. toJson writes every field back
 * in a fixed order.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureAvailabilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureAvailability>() {
  /**
   * selectName returns the index of the matched key in this list, or -1. This order must match the
   * when branches in fromJson and the mask bit positions 8 to 10.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("referral_discount", "discount_code", "introduction_to_friends",
      "freeway_auto_pay", "tehran_auto_pay", "city_selection", "my_tehran_reservation",
      "national_code_in_car", "manual_modification", "currency", "currency_formatted")

  /**
   * A single primitive boolean adapter serves all nine flags; the last argument only names the
   * property in error messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "referralDiscount")

  /**
   * Shared by currency and currencyFormatted; unlike the flag branches, a JSON null is kept as
   * null here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  /**
   * Filled on the first parse that lacks a defaulted key and reused afterwards; volatile so other
   * threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureAvailability>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FeatureAvailability)"

  override fun fromJson(reader: JsonReader): FeatureAvailability {
    // Flags without defaults start as null so that a missing key can be told apart from false
    // after the loop.
    var referralDiscount: Boolean? = null
    var discountCode: Boolean? = null
    var introductionToFriends: Boolean? = null
    var freewayAutoPay: Boolean? = null
    var tehranAutoPay: Boolean? = null
    var citySelection: Boolean? = null
    var myTehranReservation: Boolean? = null
    var nationalCodeInCar: Boolean? = null
    // Starts at the declared default; in the reflective path it is ignored while bit 8 of mask0 is
    // still set.
    var manualModification: Boolean = false
    var currency: String? = null
    var currencyFormatted: String? = null
    // -1 has all bits set, meaning every defaulted parameter is still absent. Each defaulted key
    // clears the bit at its parameter position (8, 9 or 10).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, and the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          // A null result aborts with a JsonDataException that names both the Kotlin property and
          // the JSON key.
          referralDiscount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralDiscount",
              "referral_discount", reader)
        }
        1 -> {
          discountCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountCode",
              "discount_code", reader)
        }
        2 -> {
          introductionToFriends = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("introductionToFriends", "introduction_to_friends", reader)
        }
        3 -> {
          freewayAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freewayAutoPay",
              "freeway_auto_pay", reader)
        }
        4 -> {
          tehranAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tehranAutoPay",
              "tehran_auto_pay", reader)
        }
        5 -> {
          citySelection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citySelection",
              "city_selection", reader)
        }
        6 -> {
          myTehranReservation = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("myTehranReservation", "my_tehran_reservation", reader)
        }
        7 -> {
          nationalCodeInCar = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nationalCodeInCar", "national_code_in_car", reader)
        }
        8 -> {
          manualModification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manualModification",
              "manual_modification", reader)
          // Clears bit 8: -1 and 0xfffffeff leaves every bit set except bit 8.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          currency = nullableStringAdapter.fromJson(reader)
          // Clears bit 9 even when the value is JSON null, so an explicit null counts as present.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          currencyFormatted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff8ff is -1 with bits 8, 9 and 10 cleared, which is reached only when all three
    // defaulted keys appeared. Example: a body with only currency gives 0xfffffdff, so the else
    // branch runs, and manualModification and currencyFormatted get their defaults.
    if (mask0 == 0xfffff8ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FeatureAvailability(
          referralDiscount = referralDiscount ?: throw Util.missingProperty("referralDiscount",
              "referral_discount", reader),
          discountCode = discountCode ?: throw Util.missingProperty("discountCode", "discount_code", reader),
          introductionToFriends = introductionToFriends ?:
              throw Util.missingProperty("introductionToFriends", "introduction_to_friends", reader),
          freewayAutoPay = freewayAutoPay ?: throw Util.missingProperty("freewayAutoPay", "freeway_auto_pay",
              reader),
          tehranAutoPay = tehranAutoPay ?: throw Util.missingProperty("tehranAutoPay", "tehran_auto_pay",
              reader),
          citySelection = citySelection ?: throw Util.missingProperty("citySelection", "city_selection",
              reader),
          myTehranReservation = myTehranReservation ?:
              throw Util.missingProperty("myTehranReservation", "my_tehran_reservation", reader),
          nationalCodeInCar = nationalCodeInCar ?:
              throw Util.missingProperty("nationalCodeInCar", "national_code_in_car", reader),
          manualModification = manualModification,
          currency = currency,
          currencyFormatted = currencyFormatted
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FeatureAvailability> = this.constructorRef ?:
          FeatureAvailability::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0, whose set bits tell the
      // constructor which parameters to replace with defaults, then a null marker. The flags
      // without defaults are still checked for presence first.
      return localConstructor.newInstance(
          referralDiscount ?: throw Util.missingProperty("referralDiscount", "referral_discount", reader),
          discountCode ?: throw Util.missingProperty("discountCode", "discount_code", reader),
          introductionToFriends ?: throw Util.missingProperty("introductionToFriends",
              "introduction_to_friends", reader),
          freewayAutoPay ?: throw Util.missingProperty("freewayAutoPay", "freeway_auto_pay", reader),
          tehranAutoPay ?: throw Util.missingProperty("tehranAutoPay", "tehran_auto_pay", reader),
          citySelection ?: throw Util.missingProperty("citySelection", "city_selection", reader),
          myTehranReservation ?: throw Util.missingProperty("myTehranReservation", "my_tehran_reservation",
              reader),
          nationalCodeInCar ?: throw Util.missingProperty("nationalCodeInCar", "national_code_in_car", reader),
          manualModification,
          currency,
          currencyFormatted,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * All eleven keys are written, including null currency strings; how a null is emitted is left to
   * the writer and the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: FeatureAvailability?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referral_discount")
    booleanAdapter.toJson(writer, value_.referralDiscount)
    writer.name("discount_code")
    booleanAdapter.toJson(writer, value_.discountCode)
    writer.name("introduction_to_friends")
    booleanAdapter.toJson(writer, value_.introductionToFriends)
    writer.name("freeway_auto_pay")
    booleanAdapter.toJson(writer, value_.freewayAutoPay)
    writer.name("tehran_auto_pay")
    booleanAdapter.toJson(writer, value_.tehranAutoPay)
    writer.name("city_selection")
    booleanAdapter.toJson(writer, value_.citySelection)
    writer.name("my_tehran_reservation")
    booleanAdapter.toJson(writer, value_.myTehranReservation)
    writer.name("national_code_in_car")
    booleanAdapter.toJson(writer, value_.nationalCodeInCar)
    writer.name("manual_modification")
    booleanAdapter.toJson(writer, value_.manualModification)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("currency_formatted")
    nullableStringAdapter.toJson(writer, value_.currencyFormatted)
    writer.endObject()
  }
}

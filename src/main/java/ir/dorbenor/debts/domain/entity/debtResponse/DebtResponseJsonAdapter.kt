/*
 * Converts DebtResponse to and from JSON by reading keys into local nullable slots, then building
 * the object either through its normal constructor or through a reflective call to Kotlin's
 * default-arguments constructor. Child adapters taken from the Moshi instance handle each value
 * type and are shared by both directions. A bit mask records which of the four defaulted
 * properties were actually seen, and that mask chooses the construction path. The reflective
 * constructor is looked up once and cached for later reads.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DebtResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DebtResponse>() {
  /**
   * Order matters: selectName returns the index of the matched key here, and the branches in
   * fromJson use those same indexes, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payable", "selectable",
      "selected_by_default", "table", "total_price", "total_price_formatted",
      "total_price_currency_formatted", "type", "hasDetails", "hint", "masked_vin",
      "masked_national_code", "confirm_needed")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "payable")

  private val debtTableAdapter: JsonAdapter<DebtTable> = moshi.adapter(DebtTable::class.java,
      emptySet(), "table")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalPriceFormatted")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasDetails")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hint")

  /**
   * Caches the default-arguments constructor. Volatile makes a value stored by one thread visible
   * to the others, and two threads racing to fill it just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DebtResponse>? = null

  public override fun fromJson(reader: JsonReader): DebtResponse {
    // The defaulted flags start as false placeholders and are never null, so the direct
    // constructor path can use !! on them. When a key is absent, its real default comes from the
    // constructor through the mask instead.
    var payable: Boolean? = false
    var selectable: Boolean? = false
    var selectedByDefault: Boolean? = false
    var table: DebtTable? = null
    var totalPrice: Int? = null
    var totalPriceFormatted: String? = null
    var totalPriceCurrencyFormatted: String? = null
    var type: String? = null
    var hasDetails: Boolean? = null
    var hint: String? = null
    var maskedVin: String? = null
    var maskedNationalCode: String? = null
    var confirmNeeded: Boolean? = null
    // Starts with every bit set, which means use the default. Bit i is cleared when the parameter
    // at position i is read, so bits 0, 1, 2 and 12 belong to payable, selectable,
    // selectedByDefault and confirmNeeded.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payable",
              "payable", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          selectable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectable",
              "selectable", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          selectedByDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "selectedByDefault", "selected_by_default", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // Required properties without defaults take no mask bit. Their absence is caught after the
        // loop by missingProperty, while an explicit null fails here with unexpectedNull.
        3 -> table = debtTableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("table", "table",
            reader)
        4 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
            "total_price", reader)
        5 -> totalPriceFormatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "totalPriceFormatted", "total_price_formatted", reader)
        6 -> totalPriceCurrencyFormatted = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalPriceCurrencyFormatted",
            "total_price_currency_formatted", reader)
        7 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // These nullable properties have no default, so an absent key and a JSON null both leave
        // null.
        8 -> hasDetails = nullableBooleanAdapter.fromJson(reader)
        9 -> hint = nullableStringAdapter.fromJson(reader)
        10 -> maskedVin = nullableStringAdapter.fromJson(reader)
        11 -> maskedNationalCode = nullableStringAdapter.fromJson(reader)
        12 -> {
          // A JSON null here still clears bit 12, so the object gets null rather than the false
          // default.
          confirmNeeded = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffeff8 is -1 with bits 0 to 2 and bit 12 cleared, so this matches only when all four
    // defaulted keys appeared. For example, a payload missing only payable leaves mask0 at
    // 0xffffeff9 and takes the reflective branch.
    if (mask0 == 0xffffeff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DebtResponse(
          payable = payable!!,
          selectable = selectable!!,
          selectedByDefault = selectedByDefault!!,
          table = table ?: throw Util.missingProperty("table", "table", reader),
          totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price",
              reader),
          totalPriceFormatted = totalPriceFormatted ?: throw
              Util.missingProperty("totalPriceFormatted", "total_price_formatted", reader),
          totalPriceCurrencyFormatted = totalPriceCurrencyFormatted ?: throw
              Util.missingProperty("totalPriceCurrencyFormatted",
              "total_price_currency_formatted", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          hasDetails = hasDetails,
          hint = hint,
          maskedVin = maskedVin,
          maskedNationalCode = maskedNationalCode,
          confirmNeeded = confirmNeeded
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DebtResponse> = this.constructorRef ?:
          DebtResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, DebtTable::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Boolean::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing Int is the mask telling the constructor which arguments to replace with
      // defaults, so placeholder false values for flags whose bit is still set are ignored. All
      // thirteen parameters fit in one Int.
      return localConstructor.newInstance(
          payable,
          selectable,
          selectedByDefault,
          table ?: throw Util.missingProperty("table", "table", reader),
          totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
          totalPriceFormatted ?: throw Util.missingProperty("totalPriceFormatted",
              "total_price_formatted", reader),
          totalPriceCurrencyFormatted ?: throw Util.missingProperty("totalPriceCurrencyFormatted",
              "total_price_currency_formatted", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          hasDetails,
          hint,
          maskedVin,
          maskedNationalCode,
          confirmNeeded,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every key under the same name fromJson reads, in property order. Null property values
   * are handed to the nullable adapters as they are, while a null DebtResponse throws, so nullable
   * use needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: DebtResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payable")
    booleanAdapter.toJson(writer, value.payable)
    writer.name("selectable")
    booleanAdapter.toJson(writer, value.selectable)
    writer.name("selected_by_default")
    booleanAdapter.toJson(writer, value.selectedByDefault)
    writer.name("table")
    debtTableAdapter.toJson(writer, value.table)
    writer.name("total_price")
    intAdapter.toJson(writer, value.totalPrice)
    writer.name("total_price_formatted")
    stringAdapter.toJson(writer, value.totalPriceFormatted)
    writer.name("total_price_currency_formatted")
    stringAdapter.toJson(writer, value.totalPriceCurrencyFormatted)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("hasDetails")
    nullableBooleanAdapter.toJson(writer, value.hasDetails)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value.hint)
    writer.name("masked_vin")
    nullableStringAdapter.toJson(writer, value.maskedVin)
    writer.name("masked_national_code")
    nullableStringAdapter.toJson(writer, value.maskedNationalCode)
    writer.name("confirm_needed")
    nullableBooleanAdapter.toJson(writer, value.confirmNeeded)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DebtResponse").append(')') }
}

/*
 * Converts between JSON objects and CreateInvoiceResponse using Moshi. fromJson reads keys in any
 * order into nullable locals and skips unknown keys. It then checks that every required field was
 * present and builds the object. Whether has_discount was present decides the construction route:
 * the plain constructor call, or a reflective call to Kotlin's default-argument constructor, whose
 * lookup is cached in constructorRef. toJson writes all 22 keys back in a fixed order, using the
 * same child adapters.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreateInvoiceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateInvoiceResponse>() {
  /**
   * The order of these names is the contract with fromJson: selectName returns the index of the
   * matched name, so "data" is 0 and "has_discount" is 21. Inserting or reordering a name here
   * shifts every branch in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "warning_text",
      "invoice_id", "total_price", "total_price_currency_formatted", "discount",
      "discount_currency_formatted", "final_price", "final_price_currency_formatted",
      "final_price_with_wallet_currency_formatted", "balance", "balance_currency_formatted",
      "amount_to_charge", "amount_to_charge_currency_formatted", "gift_price",
      "gift_price_currency_formatted", "can_use_wallet", "has_minimum_price_limit", "paid",
      "price_changed", "can_use_direct_debit", "has_discount")

  /**
   * Built once per adapter instance from the Moshi passed in, so nested data objects follow
   * whatever adapters that Moshi instance is configured with.
   */
  private val createInvoiceResponseDataAdapter: JsonAdapter<CreateInvoiceResponseData> =
      moshi.adapter(CreateInvoiceResponseData::class.java, emptySet(), "data")

  /**
   * Used only for warning_text, the single field that accepts JSON null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "warningText")

  /**
   * Shared by every Int field, not just invoice_id; the name argument only labels the lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "invoiceId")

  /**
   * Shared by all eight non-null String fields; a null result from it is turned into an error by
   * the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalPriceCurrencyFormatted")

  /**
   * Shared by all six Boolean fields, from can_use_wallet through has_discount.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canUseWallet")

  @Volatile
  private var constructorRef: Constructor<CreateInvoiceResponse>? = null

  /**
   * Capacity 46 only presizes the builder; the text is fixed and does not depend on any field.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CreateInvoiceResponse").append(')') }

  /**
   * Every local starts null so that "key absent" can be told apart from a value. A key that
   * appears twice keeps its last value, because each branch simply overwrites the local. An
   * explicit JSON null for a required key fails at once via unexpectedNull; a missing key fails
   * only after endObject, via missingProperty. With {} as input, mask0 stays -1 and the reflective
   * route is taken, which then throws for "data".
   */
  override fun fromJson(reader: JsonReader): CreateInvoiceResponse {
    var data_: CreateInvoiceResponseData? = null
    var warningText: String? = null
    var invoiceId: Int? = null
    var totalPrice: Int? = null
    var totalPriceCurrencyFormatted: String? = null
    var discount: Int? = null
    var discountCurrencyFormatted: String? = null
    var finalPrice: Int? = null
    var finalPriceCurrencyFormatted: String? = null
    var finalPriceWithWalletCurrencyFormatted: String? = null
    var balance: Int? = null
    var balanceCurrencyFormatted: String? = null
    var amountToCharge: Int? = null
    var amountToChargeCurrencyFormatted: String? = null
    var giftPrice: Int? = null
    var giftPriceCurrencyFormatted: String? = null
    var canUseWallet: Boolean? = null
    var hasMinimumPriceLimit: Boolean? = null
    var paid: Boolean? = null
    var priceChanged: Boolean? = null
    var canUseDirectDebit: Boolean? = null
    // Starts as false, not null, because the reflective route passes it to a primitive boolean
    // parameter, which cannot receive null. When the key is absent, bit 21 of mask0 stays set, so
    // the constructor computes its own default and ignores this false.
    var hasDiscount: Boolean? = false
    // Bit mask for Kotlin's default-argument constructor: a set bit means "use the declared
    // default" for the parameter at that position. -1 sets all 32 bits; only bit 21, matching
    // hasDiscount as the 22nd parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the name is not in options; each other value is that name's index.
      when (reader.selectName(options)) {
        0 -> {
          // The unexpectedNull error names both the Kotlin property and the JSON key, so a null
          // "data" reports as data_/data.
          data_ = createInvoiceResponseDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
        }

        1 -> {
          // No null check here: a JSON null and an absent key both leave warningText null, and
          // both are accepted.
          warningText = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          invoiceId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invoiceId", "invoice_id", reader)
        }

        3 -> {
          totalPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPrice", "total_price", reader)
        }

        4 -> {
          totalPriceCurrencyFormatted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPriceCurrencyFormatted",
                  "total_price_currency_formatted", reader)
        }

        5 -> {
          discount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("discount", "discount", reader)
        }

        6 -> {
          discountCurrencyFormatted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("discountCurrencyFormatted", "discount_currency_formatted",
                  reader)
        }

        7 -> {
          finalPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finalPrice", "final_price", reader)
        }

        8 -> {
          finalPriceCurrencyFormatted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finalPriceCurrencyFormatted",
                  "final_price_currency_formatted", reader)
        }

        9 -> {
          finalPriceWithWalletCurrencyFormatted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finalPriceWithWalletCurrencyFormatted",
                  "final_price_with_wallet_currency_formatted", reader)
        }

        10 -> {
          balance = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("balance", "balance", reader)
        }

        11 -> {
          balanceCurrencyFormatted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("balanceCurrencyFormatted", "balance_currency_formatted",
                  reader)
        }

        12 -> {
          amountToCharge = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amountToCharge", "amount_to_charge", reader)
        }

        13 -> {
          amountToChargeCurrencyFormatted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amountToChargeCurrencyFormatted",
                  "amount_to_charge_currency_formatted", reader)
        }

        14 -> {
          giftPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("giftPrice", "gift_price", reader)
        }

        15 -> {
          giftPriceCurrencyFormatted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("giftPriceCurrencyFormatted", "gift_price_currency_formatted",
                  reader)
        }

        16 -> {
          canUseWallet = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("canUseWallet", "can_use_wallet", reader)
        }

        17 -> {
          hasMinimumPriceLimit = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasMinimumPriceLimit", "has_minimum_price_limit", reader)
        }

        18 -> {
          paid = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paid", "paid", reader)
        }

        19 -> {
          priceChanged = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("priceChanged", "price_changed", reader)
        }

        20 -> {
          canUseDirectDebit = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("canUseDirectDebit", "can_use_direct_debit", reader)
        }

        21 -> {
          // The mask is cleared only after a non-null value was read; a null has_discount throws
          // before reaching it.
          hasDiscount = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasDiscount", "has_discount", reader)
          // Only has_discount has a default value, tracked by this bit.
          mask0 = mask0 and 0xffdfffff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Must come after the loop so the reader is past the closing brace before any missing-property
    // error is raised.
    reader.endObject()
    // Example: has_discount read gives -1 and 0xffdfffff, which clears bit 21 (value 2097152) and
    // equals 0xffdfffff, so the direct call is taken. If has_discount is absent, mask0 stays -1
    // and the reflective route is used instead.
    if (mask0 == 0xffdfffff.toInt()) {
      // Arguments are evaluated in parameter order, so when several keys are missing, the first
      // one in this list ("data" before "invoice_id") is the one reported.
      return CreateInvoiceResponse(
        data = data_ ?:
            throw Util.missingProperty("data_", "data", reader),
        warningText = warningText,
        invoiceId = invoiceId ?:
            throw Util.missingProperty("invoiceId", "invoice_id", reader),
        totalPrice = totalPrice ?:
            throw Util.missingProperty("totalPrice", "total_price", reader),
        totalPriceCurrencyFormatted = totalPriceCurrencyFormatted ?:
            throw Util.missingProperty("totalPriceCurrencyFormatted",
            "total_price_currency_formatted", reader),
        discount = discount ?:
            throw Util.missingProperty("discount", "discount", reader),
        discountCurrencyFormatted = discountCurrencyFormatted ?:
            throw Util.missingProperty("discountCurrencyFormatted", "discount_currency_formatted",
            reader),
        finalPrice = finalPrice ?:
            throw Util.missingProperty("finalPrice", "final_price", reader),
        finalPriceCurrencyFormatted = finalPriceCurrencyFormatted ?:
            throw Util.missingProperty("finalPriceCurrencyFormatted",
            "final_price_currency_formatted", reader),
        finalPriceWithWalletCurrencyFormatted = finalPriceWithWalletCurrencyFormatted ?:
            throw Util.missingProperty("finalPriceWithWalletCurrencyFormatted",
            "final_price_with_wallet_currency_formatted", reader),
        balance = balance ?:
            throw Util.missingProperty("balance", "balance", reader),
        balanceCurrencyFormatted = balanceCurrencyFormatted ?:
            throw Util.missingProperty("balanceCurrencyFormatted", "balance_currency_formatted",
            reader),
        amountToCharge = amountToCharge ?:
            throw Util.missingProperty("amountToCharge", "amount_to_charge", reader),
        amountToChargeCurrencyFormatted = amountToChargeCurrencyFormatted ?:
            throw Util.missingProperty("amountToChargeCurrencyFormatted",
            "amount_to_charge_currency_formatted", reader),
        giftPrice = giftPrice ?:
            throw Util.missingProperty("giftPrice", "gift_price", reader),
        giftPriceCurrencyFormatted = giftPriceCurrencyFormatted ?:
            throw Util.missingProperty("giftPriceCurrencyFormatted", "gift_price_currency_formatted",
            reader),
        canUseWallet = canUseWallet ?:
            throw Util.missingProperty("canUseWallet", "can_use_wallet", reader),
        hasMinimumPriceLimit = hasMinimumPriceLimit ?:
            throw Util.missingProperty("hasMinimumPriceLimit", "has_minimum_price_limit", reader),
        paid = paid ?:
            throw Util.missingProperty("paid", "paid", reader),
        priceChanged = priceChanged ?:
            throw Util.missingProperty("priceChanged", "price_changed", reader),
        canUseDirectDebit = canUseDirectDebit ?:
            throw Util.missingProperty("canUseDirectDebit", "can_use_direct_debit", reader),
        hasDiscount = hasDiscount!!
      )
    } else {
      // Signature of the default-argument constructor: the 22 declared parameter types in
      // declaration order, then an Int mask and Moshi's marker class. Any mismatch with
      // CreateInvoiceResponse's constructor makes getDeclaredConstructor throw
      // NoSuchMethodException. Int and Boolean use javaPrimitiveType because the non-null
      // parameters compile to int and boolean.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          CreateInvoiceResponse::class.java.getDeclaredConstructor(
              CreateInvoiceResponseData::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the lookup so that later responses without has_discount skip reflection on the
          // class.
          this.constructorRef = it }
      // Required fields are still checked here, so only has_discount gets a default. The final two
      // arguments are the mask and null for the marker parameter.
      return localConstructor.newInstance(
        data_ ?:
            throw Util.missingProperty("data_", "data", reader),
        warningText,
        invoiceId ?:
            throw Util.missingProperty("invoiceId", "invoice_id", reader),
        totalPrice ?:
            throw Util.missingProperty("totalPrice", "total_price", reader),
        totalPriceCurrencyFormatted ?:
            throw Util.missingProperty("totalPriceCurrencyFormatted",
            "total_price_currency_formatted", reader),
        discount ?:
            throw Util.missingProperty("discount", "discount", reader),
        discountCurrencyFormatted ?:
            throw Util.missingProperty("discountCurrencyFormatted", "discount_currency_formatted",
            reader),
        finalPrice ?:
            throw Util.missingProperty("finalPrice", "final_price", reader),
        finalPriceCurrencyFormatted ?:
            throw Util.missingProperty("finalPriceCurrencyFormatted",
            "final_price_currency_formatted", reader),
        finalPriceWithWalletCurrencyFormatted ?:
            throw Util.missingProperty("finalPriceWithWalletCurrencyFormatted",
            "final_price_with_wallet_currency_formatted", reader),
        balance ?:
            throw Util.missingProperty("balance", "balance", reader),
        balanceCurrencyFormatted ?:
            throw Util.missingProperty("balanceCurrencyFormatted", "balance_currency_formatted",
            reader),
        amountToCharge ?:
            throw Util.missingProperty("amountToCharge", "amount_to_charge", reader),
        amountToChargeCurrencyFormatted ?:
            throw Util.missingProperty("amountToChargeCurrencyFormatted",
            "amount_to_charge_currency_formatted", reader),
        giftPrice ?:
            throw Util.missingProperty("giftPrice", "gift_price", reader),
        giftPriceCurrencyFormatted ?:
            throw Util.missingProperty("giftPriceCurrencyFormatted", "gift_price_currency_formatted",
            reader),
        canUseWallet ?:
            throw Util.missingProperty("canUseWallet", "can_use_wallet", reader),
        hasMinimumPriceLimit ?:
            throw Util.missingProperty("hasMinimumPriceLimit", "has_minimum_price_limit", reader),
        paid ?:
            throw Util.missingProperty("paid", "paid", reader),
        priceChanged ?:
            throw Util.missingProperty("priceChanged", "price_changed", reader),
        canUseDirectDebit ?:
            throw Util.missingProperty("canUseDirectDebit", "can_use_direct_debit", reader),
        hasDiscount,
        mask0,
        null
      )
    }
  }

  /**
   * NAME_SHADOWING and UNCHECKED_CAST are suppressed on a body that has no shadowed names or
   * casts.
   */
  @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
  override fun toJson(writer: JsonWriter, value_: CreateInvoiceResponse?) {
    // Null input is rejected rather than written as JSON null; callers needing that must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, in options order, regardless of the value, so output always has the
    // same 22 names; how a null warning_text appears depends on the writer's null settings.
    writer.beginObject()
    writer.name("data")
    createInvoiceResponseDataAdapter.toJson(writer, value_.data)
    writer.name("warning_text")
    nullableStringAdapter.toJson(writer, value_.warningText)
    writer.name("invoice_id")
    intAdapter.toJson(writer, value_.invoiceId)
    writer.name("total_price")
    intAdapter.toJson(writer, value_.totalPrice)
    writer.name("total_price_currency_formatted")
    stringAdapter.toJson(writer, value_.totalPriceCurrencyFormatted)
    writer.name("discount")
    intAdapter.toJson(writer, value_.discount)
    writer.name("discount_currency_formatted")
    stringAdapter.toJson(writer, value_.discountCurrencyFormatted)
    writer.name("final_price")
    intAdapter.toJson(writer, value_.finalPrice)
    writer.name("final_price_currency_formatted")
    stringAdapter.toJson(writer, value_.finalPriceCurrencyFormatted)
    writer.name("final_price_with_wallet_currency_formatted")
    stringAdapter.toJson(writer, value_.finalPriceWithWalletCurrencyFormatted)
    writer.name("balance")
    intAdapter.toJson(writer, value_.balance)
    writer.name("balance_currency_formatted")
    stringAdapter.toJson(writer, value_.balanceCurrencyFormatted)
    writer.name("amount_to_charge")
    intAdapter.toJson(writer, value_.amountToCharge)
    writer.name("amount_to_charge_currency_formatted")
    stringAdapter.toJson(writer, value_.amountToChargeCurrencyFormatted)
    writer.name("gift_price")
    intAdapter.toJson(writer, value_.giftPrice)
    writer.name("gift_price_currency_formatted")
    stringAdapter.toJson(writer, value_.giftPriceCurrencyFormatted)
    writer.name("can_use_wallet")
    booleanAdapter.toJson(writer, value_.canUseWallet)
    writer.name("has_minimum_price_limit")
    booleanAdapter.toJson(writer, value_.hasMinimumPriceLimit)
    writer.name("paid")
    booleanAdapter.toJson(writer, value_.paid)
    writer.name("price_changed")
    booleanAdapter.toJson(writer, value_.priceChanged)
    writer.name("can_use_direct_debit")
    booleanAdapter.toJson(writer, value_.canUseDirectDebit)
    writer.name("has_discount")
    // has_discount is always written, so JSON produced here sends fromJson down the
    // direct-constructor route when read back.
    booleanAdapter.toJson(writer, value_.hasDiscount)
    writer.endObject()
  }
}

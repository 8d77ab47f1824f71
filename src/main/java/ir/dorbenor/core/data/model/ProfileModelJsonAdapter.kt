/*
 * Converts ProfileModel to and from a JSON object with fourteen keys, using one Moshi adapter per
 * value type and nullability, each looked up once when the adapter is built. fromJson maps each
 * key to an index via the options table and stores values in local nullable variables. Only after
 * the closing brace does it check that the six non-null properties were seen: balance,
 * balance_currency_formatted, direct_debit_activated, id, mobile and profile_completed. toJson
 * writes every key in table order, and a helper extension writes the direct_debit_activated value
 * together with the following key name.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.data.model.ProfileModelJsonAdapterHelper.writeBooleanThenName

public class ProfileModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileModel>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this exact order; for example, id is 8 and profile_completed is 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance",
      "balance_currency_formatted", "city", "direct_debit_activated", "direct_debit_amount",
      "email", "first_name", "iban", "id", "is_reseller", "last_name", "mobile", "national_code",
      "profile_completed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "balance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "balanceCurrencyFormatted")

  private val nullableCityModelAdapter: JsonAdapter<CityModel?> =
      moshi.adapter(CityModel::class.java, emptySet(), "city")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "directDebitActivated")

  /**
   * javaObjectType gives the boxed Integer type, so this adapter can carry a JSON null, unlike
   * intAdapter, which is built from the primitive int class.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "directDebitAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Boxed Boolean for the same reason as nullableIntAdapter, so is_reseller may be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReseller")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileModel").append(')') }

  @Suppress("ClassName", "RedundantVisibilityModifier")
  public override fun fromJson(reader: JsonReader): ProfileModel {
    // Every property starts as null so that, after the loop, null means the key never appeared; a
    // key given twice keeps its last value.
    var balance: Int? = null
    var balanceCurrencyFormatted: String? = null
    var city: CityModel? = null
    var directDebitActivated: Boolean? = null
    var directDebitAmount: Int? = null
    var email: String? = null
    var firstName: String? = null
    var iban: String? = null
    var id: Int? = null
    var isReseller: Boolean? = null
    var lastName: String? = null
    var mobile: String? = null
    var nationalCode: String? = null
    var profileCompleted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
            reader)
        1 -> balanceCurrencyFormatted = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("balanceCurrencyFormatted", "balance_currency_formatted",
            reader)
        // Nullable properties take the adapter's result as is, so an explicit JSON null and an
        // absent key both end as null and cannot be told apart.
        2 -> city = nullableCityModelAdapter.fromJson(reader)
        3 -> directDebitActivated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("directDebitActivated", "direct_debit_activated", reader)
        4 -> directDebitAmount = nullableIntAdapter.fromJson(reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> firstName = nullableStringAdapter.fromJson(reader)
        7 -> iban = nullableStringAdapter.fromJson(reader)
        // id shares intAdapter with balance; a JSON null for it fails here instead of being
        // stored.
        8 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        9 -> isReseller = nullableBooleanAdapter.fromJson(reader)
        10 -> lastName = nullableStringAdapter.fromJson(reader)
        11 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
            "mobile", reader)
        12 -> nationalCode = nullableStringAdapter.fromJson(reader)
        13 -> profileCompleted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profileCompleted", "profile_completed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required checks run only after the whole object is consumed, and the first missing property
    // in constructor argument order is the one reported.
    reader.endObject()
    return ProfileModel(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        balanceCurrencyFormatted = balanceCurrencyFormatted ?: throw
            Util.missingProperty("balanceCurrencyFormatted", "balance_currency_formatted", reader),
        city = city,
        directDebitActivated = directDebitActivated ?: throw
            Util.missingProperty("directDebitActivated", "direct_debit_activated", reader),
        directDebitAmount = directDebitAmount,
        email = email,
        firstName = firstName,
        iban = iban,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isReseller = isReseller,
        lastName = lastName,
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        nationalCode = nationalCode,
        profileCompleted = profileCompleted ?: throw
            Util.missingProperty("profileCompleted", "profile_completed", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileModel?): Unit {
    // A top-level null is rejected rather than written as JSON null; the message points callers
    // who need that to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    intAdapter.toJson(writer, value_.balance)
    writer.name("balance_currency_formatted")
    stringAdapter.toJson(writer, value_.balanceCurrencyFormatted)
    writer.name("city")
    nullableCityModelAdapter.toJson(writer, value_.city)
    writer.name("direct_debit_activated")
    // The helper writes the direct_debit_activated boolean and then the name direct_debit_amount,
    // so the next line supplies the value for that key; moving either line breaks the name and
    // value pairing the writer expects.
    booleanAdapter.writeBooleanThenName(value_.directDebitActivated, writer, "direct_debit_amount")
    nullableIntAdapter.toJson(writer, value_.directDebitAmount)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("iban")
    nullableStringAdapter.toJson(writer, value_.iban)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_reseller")
    nullableBooleanAdapter.toJson(writer, value_.isReseller)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("national_code")
    nullableStringAdapter.toJson(writer, value_.nationalCode)
    writer.name("profile_completed")
    booleanAdapter.toJson(writer, value_.profileCompleted)
    writer.endObject()
  }
}

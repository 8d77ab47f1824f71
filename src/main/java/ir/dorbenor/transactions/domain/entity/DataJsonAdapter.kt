/*
 * Converts between JSON objects and Data for Moshi. fromJson walks the object's keys once,
 * matching each against options by index and storing its value in a local. Unknown keys are
 * skipped, and JSON null is rejected for non-null properties. After the object ends, absent
 * required keys raise missingProperty. A bitmask recording whether formattedServicePrice was seen,
 * the only defaulted parameter, chooses between the primary constructor and a reflected defaults
 * constructor cached in constructorRef. toJson writes all sixteen keys back in the same order and
 * spellings.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data>() {
  public override fun toString(): String = "GeneratedJsonAdapter(Data)"

  @Volatile
  private var constructorRef: Constructor<Data>? = null

  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "created_at",
      "description",
      "discount",
      "id",
      "price",
      "service_price",
      "formattedServicePrice",
      "status",
      "status_fa",
      "title",
      "type",
      "type_lang",
      "details",
      "car",
      "canceled_at",
      "is_canceled",
    )

  private val stringAdapter: JsonAdapter<String>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val intAdapter: JsonAdapter<Int>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableTransactionDetailItemAdapter: JsonAdapter<TransactionDetailItem?>

  private val nullableTransactionDetailCarAdapter: JsonAdapter<TransactionDetailCar?>

  private val booleanAdapter: JsonAdapter<Boolean>

  /**
   * Primitive int and boolean types back the required numbers and the flag, while boxed Integer
   * backs servicePrice so it can hold null. Both string adapters use the same String type, and the
   * checks in fromJson enforce nullability.
   */
  init {
    val emptySet = emptySet<Annotation>()
    stringAdapter = moshi.adapter(String::class.java, emptySet, "createdAt")
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "description")
    intAdapter = moshi.adapter(Integer.TYPE, emptySet, "discount")
    nullableIntAdapter = moshi.adapter(Integer::class.java, emptySet, "servicePrice")
    nullableTransactionDetailItemAdapter =
      moshi.adapter(TransactionDetailItem::class.java, emptySet, "details")
    nullableTransactionDetailCarAdapter =
      moshi.adapter(TransactionDetailCar::class.java, emptySet, "car")
    booleanAdapter = moshi.adapter(java.lang.Boolean.TYPE, emptySet, "isCanceled")
  }

  public override
  fun fromJson(reader: JsonReader): Data {
    reader.beginObject()
    // Bit 6 of mask tracks formattedServicePrice, which is parameter index 6 of Data's
    // constructor. The mask starts with all bits set, meaning use the default, and the bit is
    // cleared once the key is seen.
    var mask = -1
    // Every property starts null, so after the loop null means the key never appeared. A repeated
    // key overwrites the earlier value.
    var createdAt: String? = null
    var description: String? = null
    var discount: Int? = null
    var id: Int? = null
    var price: Int? = null
    var servicePrice: Int? = null
    var formattedServicePrice: String? = null
    var status: String? = null
    var statusFa: String? = null
    var title: String? = null
    var type: String? = null
    var typeLang: String? = null
    var details: TransactionDetailItem? = null
    var car: TransactionDetailCar? = null
    var canceledAt: String? = null
    var isCanceled: Boolean? = null
    while (true) {
      if (!reader.hasNext()) {
        break
      }
      when (reader.selectName(options)) {
        -1 -> {
          // For an unrecognised key selectName returned -1, so both the name and its whole value,
          // nested or not, are discarded.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // For a required string, JSON null fails at once with unexpectedNull, whereas an absent
          // key is reported only after the object ends.
          val v = stringAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("createdAt", "created_at", reader)
          }
          createdAt = v
        }
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> {
          val v = intAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("discount", "discount", reader)
          }
          discount = v
        }
        3 -> {
          val v = intAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("id", "id", reader)
          }
          id = v
        }
        4 -> {
          val v = intAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("price", "price", reader)
          }
          price = v
        }
        5 -> servicePrice = nullableIntAdapter.fromJson(reader)
        6 -> {
          formattedServicePrice = nullableStringAdapter.fromJson(reader)
          // Clearing bit 6 marks formattedServicePrice as supplied even when its value is null, so
          // an explicit null is kept instead of the default.
          mask = mask and 0x40.inv()
        }
        7 -> {
          val v = stringAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("status", "status", reader)
          }
          status = v
        }
        8 -> {
          val v = stringAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("statusFa", "status_fa", reader)
          }
          statusFa = v
        }
        9 -> {
          val v = stringAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("title", "title", reader)
          }
          title = v
        }
        10 -> {
          val v = stringAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("type", "type", reader)
          }
          type = v
        }
        11 -> {
          val v = stringAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("typeLang", "type_lang", reader)
          }
          typeLang = v
        }
        12 -> details = nullableTransactionDetailItemAdapter.fromJson(reader)
        13 -> car = nullableTransactionDetailCarAdapter.fromJson(reader)
        14 -> canceledAt = nullableStringAdapter.fromJson(reader)
        15 -> {
          val v = booleanAdapter.fromJson(reader)
          if (v == null) {
            throw unexpectedNull("isCanceled", "is_canceled", reader)
          }
          isCanceled = v
        }
      }
    }
    // Consumes the closing brace. Required keys are checked only after this point.
    reader.endObject()
    // formattedServicePrice was read, so no default value is needed
    if (mask == 0x40.inv()) {
      // Each required property is checked in declaration order, so the first absent one is the one
      // reported.
      val cr = createdAt ?: throw missingProperty("createdAt", "created_at", reader)
      val dis = discount ?: throw missingProperty("discount", "discount", reader)
      val idv = id ?: throw missingProperty("id", "id", reader)
      val pr = price ?: throw missingProperty("price", "price", reader)
      val st = status ?: throw missingProperty("status", "status", reader)
      val sfa = statusFa ?: throw missingProperty("statusFa", "status_fa", reader)
      val tt = title ?: throw missingProperty("title", "title", reader)
      val tp = type ?: throw missingProperty("type", "type", reader)
      val tl = typeLang ?: throw missingProperty("typeLang", "type_lang", reader)
      val ic = isCanceled ?: throw missingProperty("isCanceled", "is_canceled", reader)
      return Data(
        createdAt = cr,
        description = description,
        discount = dis,
        id = idv,
        price = pr,
        servicePrice = servicePrice,
        status = st,
        statusFa = sfa,
        title = tt,
        type = tp,
        typeLang = tl,
        details = details,
        car = car,
        canceledAt = canceledAt,
        isCanceled = ic,
        formattedServicePrice = formattedServicePrice,
      )
    } else {
      // On the defaults path the constructor takes the sixteen values, then the int mask and a
      // marker argument. It replaces any parameter whose mask bit is set with its declared
      // default, here null for formattedServicePrice.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Parameter types must match Data's declaration exactly, with primitive int and boolean
        // where Data uses non-null Int and Boolean, or getDeclaredConstructor throws
        // NoSuchMethodException.
        localConstructor =
          Data::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            TransactionDetailItem::class.java,
            TransactionDetailCar::class.java,
            String::class.java,
            java.lang.Boolean.TYPE,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          )
        constructorRef = localConstructor
      }
      // Slots 0 to 15 follow constructor order, slot 16 carries the mask and slot 17 the marker,
      // passed as null. Required properties still throw missingProperty here.
      val kArgs =
        arrayOfNulls<Any?>(18).apply {
          this[0] = createdAt ?: throw missingProperty("createdAt", "created_at", reader)
          this[1] = description
          this[2] = discount ?: throw missingProperty("discount", "discount", reader)
          this[3] = id ?: throw missingProperty("id", "id", reader)
          this[4] = price ?: throw missingProperty("price", "price", reader)
          this[5] = servicePrice
          // On this path the value is always null because the key was absent. The set mask bit
          // makes the constructor ignore it and use the default.
          this[6] = formattedServicePrice
          this[7] = status ?: throw missingProperty("status", "status", reader)
          this[8] = statusFa ?: throw missingProperty("statusFa", "status_fa", reader)
          this[9] = title ?: throw missingProperty("title", "title", reader)
          this[10] = type ?: throw missingProperty("type", "type", reader)
          this[11] = typeLang ?: throw missingProperty("typeLang", "type_lang", reader)
          this[12] = details
          this[13] = car
          this[14] = canceledAt
          this[15] = isCanceled ?: throw missingProperty("isCanceled", "is_canceled", reader)
          this[16] = mask
          this[17] = null
        }
      val newInstance = localConstructor.newInstance(*kArgs)
      return newInstance
    }
  }

  public override
  fun toJson(writer: JsonWriter, value: Data?) {
    // Null Data values are rejected, so writing null requires wrapping this adapter with
    // nullSafe().
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every key is written each time, under the same names the options list matches. Nullable
    // properties go through the nullable adapters.
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("discount")
    intAdapter.toJson(writer, value_.discount)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("service_price")
    nullableIntAdapter.toJson(writer, value_.servicePrice)
    writer.name("formattedServicePrice")
    nullableStringAdapter.toJson(writer, value_.formattedServicePrice)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("status_fa")
    stringAdapter.toJson(writer, value_.statusFa)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("type_lang")
    stringAdapter.toJson(writer, value_.typeLang)
    writer.name("details")
    nullableTransactionDetailItemAdapter.toJson(writer, value_.details)
    writer.name("car")
    nullableTransactionDetailCarAdapter.toJson(writer, value_.car)
    writer.name("canceled_at")
    nullableStringAdapter.toJson(writer, value_.canceledAt)
    writer.name("is_canceled")
    booleanAdapter.toJson(writer, value_.isCanceled)
    writer.endObject()
  }
}

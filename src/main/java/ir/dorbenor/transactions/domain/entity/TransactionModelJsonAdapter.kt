/*
 * Reads and writes TransactionModel as a JSON object. It requires amount, type_id, type_title and
 * created_at to be present and non-null, while has_details may be left out. fromJson collects
 * values into nullable locals and records in a bitmask whether has_details arrived. It then calls
 * the primary constructor directly or, when has_details is absent, reflectively calls Kotlin's
 * default-argument constructor so the declared default applies. toJson always writes all five
 * keys.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TransactionModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type_id", "type_title",
      "created_at", "has_details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "typeTitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasDetail")

  @Volatile
  private var constructorRef: Constructor<TransactionModel>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TransactionModel").append(')') }

  override fun fromJson(reader: JsonReader): TransactionModel {
    var amount: Int? = null
    var typeId: Int? = null
    var typeTitle: String? = null
    var createdAt: String? = null
    // When has_details is absent this false is ignored, because the mask bit tells the constructor
    // to use the declared default.
    var hasDetail: Boolean? = false
    // All bits set means every defaultable parameter takes its default; a bit is cleared once its
    // value is read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = intAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
        }
        1 -> {
          typeId = intAdapter.fromJson(reader)
          if (typeId == null) {
            throw Util.unexpectedNull("typeId", "type_id", reader)
          }
        }
        2 -> {
          typeTitle = stringAdapter.fromJson(reader)
          if (typeTitle == null) {
            throw Util.unexpectedNull("typeTitle", "type_title", reader)
          }
        }
        3 -> {
          createdAt = stringAdapter.fromJson(reader)
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "created_at", reader)
          }
        }
        4 -> {
          hasDetail = booleanAdapter.fromJson(reader)
          if (hasDetail == null) {
            throw Util.unexpectedNull("hasDetail", "has_details", reader)
          }
          // Clears bit 4, which matches hasDetail as the fifth constructor parameter: -1 becomes
          // 0xffffffef.
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when has_details was read, so every value is known and the plain constructor
    // works without reflection.
    if (mask0 == 0xffffffef.toInt()) {
      val _result = TransactionModel(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
          typeTitle = typeTitle ?: throw Util.missingProperty("typeTitle", "type_title", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          hasDetail = hasDetail as Boolean
          )
      return _result
    }
    // The parameter list mirrors the primary constructor, followed by the int mask and the marker
    // type that Kotlin's default-argument constructor expects.
    val localConstructorRef = this.constructorRef
        ?: TransactionModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: input without has_details leaves mask0 at -1 with bit 4 set, so the object gets
    // hasDetail = false; missing required fields still throw.
    return localConstructorRef.newInstance(
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
        typeTitle ?: throw Util.missingProperty("typeTitle", "type_title", reader),
        createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        hasDetail,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("type_id")
    intAdapter.toJson(writer, value.typeId)
    writer.name("type_title")
    stringAdapter.toJson(writer, value.typeTitle)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("has_details")
    booleanAdapter.toJson(writer, value.hasDetail)
    writer.endObject()
  }
}

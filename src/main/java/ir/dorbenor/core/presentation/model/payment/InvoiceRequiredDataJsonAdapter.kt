/*
 * Converts InvoiceRequiredData to and from a JSON object with the keys license, carId,
 * policePenaltyInquiry and debts, and any of them may be null. When reading, each key is matched
 * by its index in options and passed to one of the nullable adapters, and a bitmask records which
 * keys appeared. If all four keys appeared, the regular constructor runs. If any key was absent, a
 * synthetic defaults constructor is looked up once by reflection, cached in constructorRef, and
 * given the mask. Writing emits the four names in the same order, each followed by its adapter's
 * output.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter<InvoiceRequiredData>` that handles the
 * [InvoiceRequiredData] content.
 */
@OptIn(ExperimentalStdlibApi::class)
public class InvoiceRequiredDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvoiceRequiredData>() {
  /**
   * The order of these names sets the indices that selectName returns, and the when branches in
   * fromJson depend on those indices.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("license", "carId", "policePenaltyInquiry", "debts")

  /**
   * A single String adapter is shared by both license and carId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "license")

  private val nullablePolicePenaltyInquiryInvoiceRequiredDataAdapter:
      JsonAdapter<PolicePenaltyInquiryInvoiceRequiredData?> =
          moshi.adapter(PolicePenaltyInquiryInvoiceRequiredData::class.java, emptySet(),
          "policePenaltyInquiry")
  
  private val nullableDebtInvoiceRequiredDataAdapter: JsonAdapter<DebtInvoiceRequiredData?> =
          moshi.adapter(DebtInvoiceRequiredData::class.java, emptySet(),
          "debts")

  @Volatile
  private var constructorRef: Constructor<InvoiceRequiredData>? = null

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("InvoiceRequiredData").append(')')
  }

  override fun fromJson(reader: JsonReader): InvoiceRequiredData {
    var license: String? = null
    var carId: String? = null
    var policePenaltyInquiry: PolicePenaltyInquiryInvoiceRequiredData? = null
    var debts: DebtInvoiceRequiredData? = null
    // All bits start set, and each key that is found clears its own bit: license clears bit 0,
    // carId bit 1, policePenaltyInquiry bit 2 and debts bit 3. For example, reading only license
    // and debts leaves 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          license = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          carId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          policePenaltyInquiry =
              nullablePolicePenaltyInquiryInvoiceRequiredDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          debts = nullableDebtInvoiceRequiredDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are consumed, both name and value, and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This mask has bits 0 through 3 cleared, meaning all four keys were seen.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the canonical constructor
      InvoiceRequiredData(
          license = license,
          carId = carId,
          policePenaltyInquiry = policePenaltyInquiry,
          debts = debts
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InvoiceRequiredData> = this.constructorRef ?: InvoiceRequiredData::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          PolicePenaltyInquiryInvoiceRequiredData::class.java,
          DebtInvoiceRequiredData::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Each set bit in mask0 tells the constructor to use the parameter's default instead of the
      // argument passed. With 0xfffffff6, the defaults replace carId and policePenaltyInquiry. The
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          license,
          carId,
          policePenaltyInquiry,
          debts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InvoiceRequiredData?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license")
    nullableStringAdapter.toJson(writer, value.license)
    writer.name("carId")
    nullableStringAdapter.toJson(writer, value.carId)
    writer.name("policePenaltyInquiry")
    nullablePolicePenaltyInquiryInvoiceRequiredDataAdapter.toJson(writer, value.policePenaltyInquiry)
    writer.name("debts")
    nullableDebtInvoiceRequiredDataAdapter.toJson(writer, value.debts)
    writer.endObject()
  }
}

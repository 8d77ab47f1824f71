/*
 * Reads and writes PolicePenaltyInquiryInvoiceBody as a JSON object in which only "license" is
 * required and must be a non-null string. "otp" and "code" share a nullable String adapter, so a
 * null or absent value becomes null. Unknown keys are skipped.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyInquiryInvoiceBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolicePenaltyInquiryInvoiceBody>() {
    /**
     * Branch numbers in fromJson are positions in this list: otp 0, license 1, code 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otp", "license", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "otp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "license")

    override fun fromJson(reader: JsonReader): PolicePenaltyInquiryInvoiceBody {
        var otp: String? = null
        var license: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> otp = nullableStringAdapter.fromJson(reader)

                1 -> license = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("license", "license", reader)

                2 -> code = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // otp and code are passed explicitly even when null, so the data class defaults are not
        // used here; {"license":"X","extra":1} gives otp = null and code = null, and extra is
        // dropped.
        return PolicePenaltyInquiryInvoiceBody(
            otp = otp,
            license = license ?: throw Util.missingProperty("license", "license", reader),
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value: PolicePenaltyInquiryInvoiceBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including a null otp or code, which reaches the writer as null and
        // is emitted or dropped according to its serializeNulls setting.
        writer.beginObject()
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value.otp)

        writer.name("license")
        stringAdapter.toJson(writer, value.license)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PolicePenaltyInquiryInvoiceBody)"
}

/*
 * Reads and writes PolicePenaltyInquiryBody as a JSON object whose keys differ from the Kotlin
 * property names for two of its three fields. fromJson collects the values into nullable locals in
 * any order and checks for missing keys only once the object ends. toJson writes the keys back
 * under their JSON names, so its output can be read again by fromJson. A single String adapter
 * from Moshi serves all three fields.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class PolicePenaltyInquiryBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PolicePenaltyInquiryBody>() {
    /**
     * These are the JSON names, not the property names, and their order sets the indexes 0 to 2
     * used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "license",
        "national_code",
        "owner_mobile"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "license")

    override fun fromJson(reader: JsonReader): PolicePenaltyInquiryBody {
        var license: String? = null
        var nationalCode: String? = null
        var ownerMobile: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license",
                    "license", reader)
                // Errors report both names, the property nationalCode and the key national_code.
                1 -> nationalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nationalCode", "national_code", reader)
                2 -> ownerMobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ownerMobile", "owner_mobile", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unlisted keys are dropped, so extra fields from the server do not cause
                    // failures.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"license":"x","national_code":"y"} leaves ownerMobile null and throws
        // missingProperty for owner_mobile.
        return PolicePenaltyInquiryBody(
            license = license ?: throw Util.missingProperty("license", "license", reader),
            nationalCode = nationalCode ?: throw Util.missingProperty("nationalCode",
                "national_code", reader),
            ownerMobile = ownerMobile ?: throw Util.missingProperty("ownerMobile", "owner_mobile",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        stringAdapter.toJson(writer, value_.license)
        // The property is written under its snake_case key so that toJson and fromJson stay
        // symmetric.
        writer.name("national_code")
        stringAdapter.toJson(writer, value_.nationalCode)
        writer.name("owner_mobile")
        stringAdapter.toJson(writer, value_.ownerMobile)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryBody")
        append(')')
    }
}

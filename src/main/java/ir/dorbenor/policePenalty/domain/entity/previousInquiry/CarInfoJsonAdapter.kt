/*
 * Converts CarInfo to and from a JSON object with Moshi. fromJson reads the three keys into
 * nullable locals and builds CarInfo only after the reader leaves the object. Keys are looked up
 * through the companion's options, whose positions must match the index constants. The two string
 * fields share one delegate, and the nested plate goes to the PlateInfo adapter. A key given as
 * null throws straight away, a key that never appears throws at construction, and unknown keys are
 * skipped.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CarInfo>() {
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "license")

    private val plateInfoAdapter: JsonAdapter<PlateInfo> = moshi.adapter(PlateInfo::class.java, emptySet(), "plate")

    override fun fromJson(reader: JsonReader): CarInfo {
        var license: String? = null
        var plate: PlateInfo? = null
        var plateString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's position in CAR_INFO_JSON, or -1 for any other name,
            // so "plate_string" gives 2 and matches CAR_INFO_PLATE_STRING.
            when (reader.selectName(CAR_INFO_JSON)) {
                CAR_INFO_LICENSE -> license = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("license", "license", reader)
                CAR_INFO_PLATE -> plate = plateInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plate", "plate", reader)
                CAR_INFO_PLATE_STRING -> plateString = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plateString", "plate_string", reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would start on the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, and a key that never appeared throws here
        // with both its property and JSON names.
        return CarInfo(
            license = license ?: throw Util.missingProperty("license", "license", reader),
            plate = plate ?: throw Util.missingProperty("plate", "plate", reader),
            plateString = plateString ?: throw Util.missingProperty("plateString", "plate_string", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CarInfo?) {
        // Writing a null CarInfo throws, so a nullable value needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        stringAdapter.toJson(writer, value.license)
        writer.name("plate")
        plateInfoAdapter.toJson(writer, value.plate)
        writer.name("plate_string")
        stringAdapter.toJson(writer, value.plateString)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarInfo)"

    private companion object {
        val CAR_INFO_JSON = JsonReader.Options.of("license", "plate", "plate_string")
        const val CAR_INFO_LICENSE = 0
        const val CAR_INFO_PLATE = 1
        const val CAR_INFO_PLATE_STRING = 2
    }
}

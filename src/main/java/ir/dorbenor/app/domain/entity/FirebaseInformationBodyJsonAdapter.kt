/*
 * Converts FirebaseInformationBody to and from JSON with Moshi, mapping each snake_case key to its
 * property. Reading walks the object once, stores each recognised value in a local and skips
 * unknown keys. It then builds the object either directly or through the reflective
 * default-argument constructor, and the bitmask mask0 links the read loop to that choice. The
 * reflected constructor is cached in constructorRef for later calls, and writing emits all seven
 * keys in a fixed order.
 */
package ir.dorbenor.app.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirebaseInformationBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebaseInformationBody>() {

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fcm_token",
        "package_name", "metrix_user_id", "metrix_session_id", "metrix_session_number",
        "advertising_id", "meta")

    /**
     * One nullable adapter serves all five optional string fields; the name argument only labels
     * the lookup in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fcmToken")

    /**
     * This is the same String type without nullability, so fromJson must reject a JSON null
     * itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "packageName")

    private val deviceMetaDataAdapter: JsonAdapter<DeviceMetaData> =
        moshi.adapter(DeviceMetaData::class.java, emptySet(), "meta")

    /**
     * Volatile so one thread sees another's cached constructor; concurrent first calls may each
     * reflect, but they store equivalent values.
     */
    @Volatile
    private var constructorRef: Constructor<FirebaseInformationBody>? = null

    override fun fromJson(reader: JsonReader): FirebaseInformationBody {
        var fcmToken: String? = null
        var packageName: String? = null
        var metrixUserId: String? = null
        var metrixSessionId: String? = null
        var metrixSessionNumber: String? = null
        var advertisingId: String? = null
        var meta: DeviceMetaData? = null
        // All bits start set, and each optional key that is read clears its own bit, so a set bit
        // means the constructor default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for names not in options, which keeps unknown keys from failing the
            // parse.
            when (reader.selectName(options)) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
                0 -> {
                // fcm_token
                fcmToken = nullableStringAdapter.fromJson(reader)
                // Clears bit 0 even when the value is JSON null, so an explicit null and a missing
                // key both end up null here.
                mask0 = mask0 and 0x0000000001.inv()
            }
                1 -> {
                // package_name
                packageName = stringAdapter.fromJson(reader)
                // An explicit null for a required field fails right away; a missing key is only
                // reported after endObject.
                if (packageName == null) {
                    throw Util.unexpectedNull("packageName", "package_name", reader)
                }
            }
                2 -> {
                // metrix_user_id
                metrixUserId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x0000000004.inv()
            }
                3 -> {
                // metrix_session_id
                metrixSessionId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x0000000008.inv()
            }
                4 -> {
                // metrix_session_number
                metrixSessionNumber = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x0000000010.inv()
            }
                5 -> {
                // advertising_id
                advertisingId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x0000000020.inv()
            }
                6 -> {
                // meta
                meta = deviceMetaDataAdapter.fromJson(reader)
                if (meta == null) {
                    throw Util.unexpectedNull("meta", "meta", reader)
                }
            }
        }
        }
        reader.endObject()
        // 0x3d sets bits 0, 2, 3, 4 and 5, the five optional fields, so this matches only when all
        // of them appeared. For example, with only package_name, meta and fcm_token present, bits
        // 2 to 5 stay set and the else branch runs.
        if (mask0 == 0x0000003d.inv()) {
            @Suppress("UNCHECKED_CAST")
            return FirebaseInformationBody (
                fcmToken = fcmToken,
                packageName = packageName ?: throw Util.missingProperty("packageName",
                    "package_name", reader),
                metrixUserId = metrixUserId,
                metrixSessionId = metrixSessionId,
                metrixSessionNumber = metrixSessionNumber,
                advertisingId = advertisingId,
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
            )
        } else {
            // The extra int and marker parameters take the mask and select the constructor that
            // fills in defaults for each set bit.
            val localConstructor: Constructor<FirebaseInformationBody> = this.constructorRef ?:
                    FirebaseInformationBody::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, DeviceMetaData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // Required fields are checked here too, because this path bypasses the direct
            // constructor call.
            return localConstructor.newInstance(
                fcmToken,
                packageName ?: throw Util.missingProperty("packageName", "package_name", reader),
                metrixUserId,
                metrixSessionId,
                metrixSessionNumber,
                advertisingId,
                meta ?: throw Util.missingProperty("meta", "meta", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, including optional ones; null values go to the writer as nulls, and
     * its serializeNulls setting decides whether they appear.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: FirebaseInformationBody?
    ) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fcm_token")
        nullableStringAdapter.toJson(writer, value_.fcmToken)

        writer.name("package_name")
        stringAdapter.toJson(writer, value_.packageName)

        writer.name("metrix_user_id")
        nullableStringAdapter.toJson(writer, value_.metrixUserId)

        writer.name("metrix_session_id")
        nullableStringAdapter.toJson(writer, value_.metrixSessionId)

        writer.name("metrix_session_number")
        nullableStringAdapter.toJson(writer, value_.metrixSessionNumber)

        writer.name("advertising_id")
        nullableStringAdapter.toJson(writer, value_.advertisingId)

        writer.name("meta")
        deviceMetaDataAdapter.toJson(writer, value_.meta)

        writer.endObject()
    }

    /**
     * The capacity only presizes the builder for the fixed text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FirebaseInformationBody").append(')')
    }
}

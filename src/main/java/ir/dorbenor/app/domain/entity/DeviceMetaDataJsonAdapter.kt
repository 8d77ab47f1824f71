/*
 * Converts DeviceMetaData to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a prebuilt options table by index, decodes its value with one shared
 * String or Int adapter, and stores it in a local nullable variable. Once the object is closed it
 * builds the record, throwing if any key was absent. toJson writes all thirteen fields in a fixed
 * order under the same snake_case names, so the options order, the when branches and the writer's
 * names must stay in step.
 */
package ir.dorbenor.app.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceMetaData>() {
    /**
     * selectName returns a key's position in this list, so "version_code_base" yields 7. Inserting
     * a name here shifts every later when branch in fromJson.
     */
    private val options = JsonReader.Options.of(
        "brand",
        "model",
        "id",
        "sdk",
        "manufacture",
        "user",
        "type",
        "version_code_base",
        "version_incremental",
        "board",
        "host",
        "fingerprint",
        "release_version"
    )

    /**
     * This single String adapter serves all eleven text fields. The last argument only names a
     * property for Moshi and does not limit the adapter to brand.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "brand")

    /**
     * javaPrimitiveType gives the primitive int adapter, which is shared by sdk and
     * version_code_base.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "sdk")

    override fun fromJson(reader: JsonReader): DeviceMetaData {
        reader.beginObject()
        // Every field starts as null, so after the loop a null means that key never appeared.
        var brand: String? = null
        var model: String? = null
        var id: String? = null
        var sdk: Int? = null
        var manufacture: String? = null
        var user: String? = null
        var type: String? = null
        var versionCodeBase: Int? = null
        var versionIncremental: String? = null
        var board: String? = null
        var host: String? = null
        var fingerprint: String? = null
        var releaseVersion: String? = null
        // Duplicate keys are accepted, and a later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a present key fails at once through unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brand",
                    "brand",
                    reader
                )
                1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "model",
                    "model",
                    reader
                )
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                3 -> sdk = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sdk",
                    "sdk",
                    reader
                )
                4 -> manufacture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "manufacture",
                    "manufacture",
                    reader
                )
                5 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader
                )
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                // Here the property and JSON names differ, so the error reports versionCodeBase
                // alongside version_code_base.
                7 -> versionCodeBase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "versionCodeBase",
                    "version_code_base",
                    reader
                )
                8 -> versionIncremental = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "versionIncremental",
                    "version_incremental",
                    reader
                )
                9 -> board = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "board",
                    "board",
                    reader
                )
                10 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "host",
                    "host",
                    reader
                )
                11 -> fingerprint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fingerprint",
                    "fingerprint",
                    reader
                )
                12 -> releaseVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "releaseVersion",
                    "release_version",
                    reader
                )
                -1 -> {
                    // Unknown keys come back as -1. Skipping both the name and its value keeps the
                    // reader aligned on the next key, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read, in constructor-argument
        // order, so the first missing field in that order is the one reported. For example, JSON
        // lacking both board and host throws for board.
        return DeviceMetaData(
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            model = model ?: throw Util.missingProperty("model", "model", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sdk = sdk ?: throw Util.missingProperty("sdk", "sdk", reader),
            manufacture = manufacture ?: throw Util.missingProperty(
                "manufacture",
                "manufacture",
                reader
            ),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            versionCodeBase = versionCodeBase ?: throw Util.missingProperty(
                "versionCodeBase",
                "version_code_base",
                reader
            ),
            versionIncremental = versionIncremental ?: throw Util.missingProperty(
                "versionIncremental",
                "version_incremental",
                reader
            ),
            board = board ?: throw Util.missingProperty("board", "board", reader),
            host = host ?: throw Util.missingProperty("host", "host", reader),
            fingerprint = fingerprint ?: throw Util.missingProperty("fingerprint", "fingerprint", reader),
            releaseVersion = releaseVersion ?: throw Util.missingProperty(
                "releaseVersion", "release_version", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceMetaData?) {
        // A null value is rejected. Callers who need null written must wrap the adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written, empty strings included. These names must match the
        // options list so that the output reads back through fromJson.
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sdk")
        intAdapter.toJson(writer, value.sdk)
        writer.name("manufacture")
        stringAdapter.toJson(writer, value.manufacture)
        writer.name("user")
        stringAdapter.toJson(writer, value.user)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("version_code_base")
        intAdapter.toJson(writer, value.versionCodeBase)
        writer.name("version_incremental")
        stringAdapter.toJson(writer, value.versionIncremental)
        writer.name("board")
        stringAdapter.toJson(writer, value.board)
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("fingerprint")
        stringAdapter.toJson(writer, value.fingerprint)
        writer.name("release_version")
        stringAdapter.toJson(writer, value.releaseVersion)
        writer.endObject()
    }

    /**
     * The 40 only presizes the builder. The result is GeneratedJsonAdapter(DeviceMetaData).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("DeviceMetaData")
        append(')')
    }
}

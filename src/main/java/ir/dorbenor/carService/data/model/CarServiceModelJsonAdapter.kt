/*
 * Converts a car service record between a JSON object and CarServiceModel, mapping snake_case keys
 * such as service_types onto model properties. Reading stores each value in a local and clears one
 * mask bit for each key seen. The mask then chooses between a direct constructor call and a
 * reflective one that lets absent keys take the model's defaults. Writing emits all nine keys in a
 * fixed order through the same element adapters, which are built once from the given Moshi.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
internal class CarServiceModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarServiceModel>() {
    /**
     * selectName returns the matched key's position in this list, so the when branches and mask
     * bits below follow this order and must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "service_types",
        "serviced_at", "remind_at", "reminder_option", "mileage", "description", "license",
        "attachments")

    /**
     * Shared by id, reminder_option and mileage; the last argument only labels lookup errors.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val listOfStringAdapter:
            JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "selectedServices")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "servicedAt")

    private val nullableListOfAttachmentModelAdapter:
            JsonAdapter<List<AttachmentModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentModel::class.java),
            emptySet(), "attachments")

    /**
     * Filled on the first reflective use, so later reads with missing keys skip the lookup; it is
     * volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CarServiceModel>? = null

    override fun fromJson(reader: JsonReader): CarServiceModel {
        var id: Int? = null
        var selectedServices: List<String>? = null
        var servicedAt: String? = null
        var remindAt: String? = null
        var reminderOptionId: Int? = null
        var mileage: Int? = null
        var description: String? = null
        var license: String? = null
        var attachments: List<AttachmentModel>? = null
        // Bit n is cleared when the key at options index n is read, so after the loop any set bit
        // among the low nine marks a key absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    selectedServices = listOfStringAdapter.fromJson(reader)
                    // Only an explicit null fails here; an absent service_types key gets through
                    // the loop with its bit still set.
                    if (selectedServices == null) {
                        throw Util.unexpectedNull("selectedServices",
                            "service_types", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    // An explicit null clears the bit too, so "serviced_at": null passes null to
                    // the model, while omitting the key leaves bit 2 set and the default in
                    // charge.
                    servicedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    remindAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    reminderOptionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    mileage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    license = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    attachments = nullableListOfAttachmentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name; skipping only
                    // the name would leave the value to be read as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 as an Int is -512, with all low nine bits cleared, so every key was present.
        // JSON with only id and service_types gives -1 with bits 0 and 1 cleared, which is -4, and
        // takes the else branch.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CarServiceModel(
                id as Int?,
                selectedServices as List<String>,
                servicedAt as String?,
                remindAt as String?,
                reminderOptionId as Int?,
                mileage as Int?,
                description as String?,
                license as String?,
                attachments as List<AttachmentModel>?
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarServiceModel> =
                this.constructorRef ?:
                    CarServiceModel::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    List::class.java, String::class.java, String::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored only after a successful lookup; if getDeclaredConstructor throws,
                        // the next read tries the lookup again.
                        this.constructorRef = it
                    }
            // mask0 follows the nine values, and a set bit means that argument takes its default;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                selectedServices,
                servicedAt,
                remindAt,
                reminderOptionId,
                mileage,
                description,
                license,
                attachments,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarServiceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in options order whatever order they arrived in; unknown keys skipped on
        // read are not kept.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("service_types")
        listOfStringAdapter.toJson(writer, value.selectedServices)

        writer.name("serviced_at")
        nullableStringAdapter.toJson(writer, value.servicedAt)

        writer.name("remind_at")
        nullableStringAdapter.toJson(writer, value.remindAt)

        writer.name("reminder_option")
        nullableIntAdapter.toJson(writer, value.reminderOptionId)

        writer.name("mileage")
        nullableIntAdapter.toJson(writer, value.mileage)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("license")
        nullableStringAdapter.toJson(writer, value.license)

        writer.name("attachments")
        nullableListOfAttachmentModelAdapter.toJson(writer, value.attachments)

        writer.endObject()
    }

    /**
     * Names the model for debugging; 45 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CarServiceModel").append(')')
    }
}

/*
 * Converts between DrawerData and its JSON object by streaming. fromJson walks the object's keys
 * once and matches each against a fixed name table. It fills local holders through per-type
 * delegate adapters and builds the data class only after the object closes, so required keys can
 * be checked at the end. toJson writes the keys in a fixed order. The delegate adapters are
 * resolved once from Moshi at construction and shared by both directions.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [DrawerData].
 *
 * Maps the API's snake_case JSON keys to the camelCase properties; `description`,
 * `description_extension`, `badge_text` and `toast_text` may be null.
 */
class DrawerDataJsonAdapter(moshi: Moshi) : JsonAdapter<DrawerData>() {

    /**
     * The JSON names this adapter reads; their indices are the values returned by `selectName`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "title",
        "icon",
        "description",
        "description_extension",
        "has_badge",
        "badge_text",
        "target_name",
        "target_type",
        "toast_text"
    )

    // Delegate adapters for the property types.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Declared nullable so a JSON null in the four optional fields is kept; the required string
     * fields use stringAdapter and throw on null instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Icon is read by whatever adapter Moshi resolves for it, so the nested object is parsed
     * recursively inside this loop.
     */
    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")
    /**
     * The primitive boolean class is requested; the !! holds because Boolean always has a
     * primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasBadge")

    override fun toString(): String = "GeneratedJsonAdapter(DrawerData)"

    override fun fromJson(reader: JsonReader): DrawerData? {
        // Temporary holders for the parsed values; null means not read yet.
        var name: String? = null
        var title: String? = null
        var icon: Icon? = null
        var description: String? = null
        var descriptionExtension: String? = null
        var hasBadge: Boolean? = null
        var badgeText: String? = null
        var targetName: String? = null
        var targetType: String? = null
        var toastText: String? = null

        reader.beginObject()
        // hasNext is false at the closing brace, so an empty object {} skips the loop and then
        // fails on the first required check, name.
        while (reader.hasNext()) {
            // `selectName` gets the index of the next property name.
            when (reader.selectName(options)) {
                // -1 means the name was not found in our options list.
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null required value fails here, apart from a missing key caught
                // after the loop: {"name":null} fails here, while {} fails later.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                // For optional fields a null value and an absent key both leave the holder null.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> descriptionExtension = nullableStringAdapter.fromJson(reader)
                5 -> hasBadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBadge", "has_badge", reader)
                6 -> badgeText = nullableStringAdapter.fromJson(reader)
                7 -> targetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetName", "target_name", reader)
                8 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType", "target_type", reader)
                9 -> toastText = nullableStringAdapter.fromJson(reader)
            }
        }
        // Closing the object leaves the reader just past it, so an enclosing list adapter can
        // continue with the next element.
        reader.endObject()

        // Check for any required fields that were missing from the JSON response.
        val result = DrawerData(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            description = description, // Nullable, so we don't check.
            descriptionExtension = descriptionExtension, // Nullable
            hasBadge = hasBadge ?: throw Util.missingProperty("hasBadge", "has_badge", reader),
            badgeText = badgeText, // Nullable
            targetName = targetName ?: throw Util.missingProperty("targetName", "target_name", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "target_type", reader),
            toastText = toastText // Nullable
        )
        return result
    }

    /**
     * A null DrawerData is rejected, so a nullable field of this type needs the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: DrawerData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys use the same JSON spellings as the options table, so this output parses back
        // through fromJson.
        writer.name("name").also { stringAdapter.toJson(writer, value.name) }
        writer.name("title").also { stringAdapter.toJson(writer, value.title) }
        writer.name("icon").also { iconAdapter.toJson(writer, value.icon) }
        // Whether a null description is written as null or left out depends on the writer's
        // serializeNulls setting.
        writer.name("description").also { nullableStringAdapter.toJson(writer, value.description) }
        writer.name("description_extension").also { nullableStringAdapter.toJson(writer, value.descriptionExtension) }
        writer.name("has_badge").also { booleanAdapter.toJson(writer, value.hasBadge) }
        writer.name("badge_text").also { nullableStringAdapter.toJson(writer, value.badgeText) }
        writer.name("target_name").also { stringAdapter.toJson(writer, value.targetName) }
        writer.name("target_type").also { stringAdapter.toJson(writer, value.targetType) }
        writer.name("toast_text").also { nullableStringAdapter.toJson(writer, value.toastText) }
        writer.endObject()
    }
}

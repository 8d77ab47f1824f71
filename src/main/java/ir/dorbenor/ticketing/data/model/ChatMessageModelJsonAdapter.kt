/*
 * Converts ChatMessageModel to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves the child adapters from the given Moshi once. fromJson matches each key
 * against a fixed Options table, reads values into nullable locals and then builds the model.
 * toJson writes the four keys in a fixed order.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageModel>() {

    /**
     * Option indices 0 to 3 follow this order, and the when branches in fromJson depend on it, so
     * reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "created_at", "user",
        "is_mine")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val userModelAdapter: JsonAdapter<UserModel> = moshi.adapter(UserModel::class.java,
        emptySet(), "user")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isMine")

    override fun fromJson(reader: JsonReader): ChatMessageModel {
        reader.beginObject()
        var text: String? = null
        var createdAt: String? = null
        var user: UserModel? = null
        var isMine: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in the table. That name and its value are
            // skipped, so extra fields in the JSON are tolerated.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, because every field of the model is
                // non-nullable.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                "text", reader)
                1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                "created_at", reader)
                2 -> user = userModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                "user", reader)
                3 -> isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine",
                "is_mine", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty. If a key
        // repeats, the last value read wins.
        return ChatMessageModel(text ?: throw Util.missingProperty("text", "text", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader), user ?:
            throw Util.missingProperty("user", "user", reader), isMine ?: throw Util.missingProperty("isMine",
            "is_mine", reader))
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageModel?) {
        // A null model cannot be written. Callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("user")
        userModelAdapter.toJson(writer, value.user)
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value.isMine)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel").append(')')
    }
}

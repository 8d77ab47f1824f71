/*
 * Reads and writes DataModel as a JSON object with six required keys, mapping snake_case names
 * such as status_fa and created_at to the Kotlin properties. fromJson makes one pass over the
 * object and stores each matched value in a local nullable variable. It builds the DataModel only
 * after endObject, so a missing key raises an error instead of taking a default. toJson writes the
 * same keys in a fixed order, using the int, string and list adapters taken from the Moshi
 * instance at construction.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataModelJsonAdapter(moshi: Moshi) : JsonAdapter<DataModel>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for id through
     * 5 for messages. Reordering one list without the other sends values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "status",
        "status_fa",
        "created_at",
        "messages",
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    /**
     * Built from the parameterized type List<ChatMessageModel>, so Moshi supplies a list adapter
     * that passes each element to the ChatMessageModel adapter.
     */
    private val listOfChatMessageModelAdapter = moshi.adapter<List<ChatMessageModel>>(
        Types.newParameterizedType(
            List::class.java,
            ChatMessageModel::class.java,
        ),
        emptySet(),
        "messages",
    )

    override fun fromJson(reader: JsonReader): DataModel {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var status: String? = null
        var statusFa: String? = null
        var createdAt: String? = null
        var messages: List<ChatMessageModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here with a JsonDataException
                // naming the field. If a key appears twice, the later value overwrites the earlier
                // one.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> statusFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusFa", "status_fa", reader)
                4 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                5 -> messages = listOfChatMessageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    //  Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value, including any nested object or array, must be skipped before
                    // the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object has been read, so keys may arrive
        // in any order. When several are missing, the first one in argument order is reported.
        return DataModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusFa = statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DataModel?) {
        // Null is rejected rather than written as JSON null; callers that need null support wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_fa")
        stringAdapter.toJson(writer, value.statusFa)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("messages")
        listOfChatMessageModelAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataModel)"
}

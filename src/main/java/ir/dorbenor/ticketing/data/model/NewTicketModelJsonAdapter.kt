/*
 * Converts NewTicketModel to and from a JSON object with title, message and department keys, where
 * department may be absent and then takes the class default. fromJson records in a bitmask whether
 * department was seen. If it was, the plain constructor is called. Otherwise a reflected
 * default-arguments constructor is looked up once, cached, and told through the mask to use the
 * default. toJson always writes all three keys.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewTicketModel>() {

    private val options = JsonReader.Options.of("title", "message", "department")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Volatile so a constructor cached by one thread is visible to other threads; until one is
     * stored, concurrent calls may each look it up again.
     */
    @Volatile
    private var constructorRef: Constructor<NewTicketModel>? = null

    override fun fromJson(reader: JsonReader): NewTicketModel {
        var title: String? = null
        var message: String? = null
        var department: String? = null

        // All bits set means every parameter that has a default still wants it. Bit 4 stands for
        // department, the third parameter (index 2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> {
                    department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department", "department", reader)
                    // Clearing bit 4 turns -1 into -5, marking department as supplied.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask0 is -5 only after department was read as a non-null string, so the cast below
        // cannot fail.
        if (mask0 == -5) {
            return NewTicketModel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                department = department as String
            )
        }

        // The parameter list matches Kotlin's default-arguments constructor: the three strings,
        // the int mask, and a marker argument that is passed as null below.
        val constructor = constructorRef ?: NewTicketModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // With mask0 at -1, department is null here and bit 4 tells the constructor to substitute
        // support. title and message must still be present.
        return constructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            department,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: NewTicketModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("department")
        stringAdapter.toJson(writer, value.department)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewTicketModel)"
}

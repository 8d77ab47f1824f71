/*
 * Reads and writes CarMainMenuNavArguments as a JSON object with one required key,
 * debts_filter_types, whose value is a list of strings. fromJson skips any other key, lets a
 * repeated key overwrite the earlier list, and fails on a null or missing list. toJson writes the
 * single key back.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for Moshi - GENERATED
 */
class CarMainMenuNavArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarMainMenuNavArguments>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("debts_filter_types")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "debtsFilterTypes"
        )

    override fun fromJson(reader: JsonReader): CarMainMenuNavArguments {
        var debtsFilterTypes: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, so the missing-property check below fires only
                // when the key never appeared.
                0 -> debtsFilterTypes = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "debtsFilterTypes",
                        "debts_filter_types", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarMainMenuNavArguments(
            debtsFilterTypes = debtsFilterTypes ?: throw Util.missingProperty(
                "debtsFilterTypes",
                "debts_filter_types", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarMainMenuNavArguments?) {
        // Null cannot be written directly; wrapping this adapter with nullSafe handles null before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("debts_filter_types")
        listOfStringAdapter.toJson(writer, value_.debtsFilterTypes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarMainMenuNavArguments)"
}

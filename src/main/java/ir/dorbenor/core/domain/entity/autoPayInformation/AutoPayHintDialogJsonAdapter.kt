/*
 * Maps AutoPayHintDialog to and from a JSON object whose "freeway" and "tehran" keys each hold a
 * nested object. Each nested value goes to a child adapter that the constructor obtains from the
 * Moshi instance, so parsing recurses into that child's own key loop. Both results are kept as
 * nullable locals until endObject and are checked only then. toJson writes the two keys in a fixed
 * order, freeway first.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPayHintDialogJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayHintDialog>() {
    /**
     * Index 0 is "freeway" and index 1 is "tehran", which are the values the when in fromJson
     * tests.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("freeway", "tehran")

    /**
     * Child adapters are resolved once, when this adapter is constructed, and are reused on every
     * call.
     */
    private val autoPayHintDialogFreewayAdapter: JsonAdapter<AutoPayHintDialogFreeway> =
        moshi.adapter(AutoPayHintDialogFreeway::class.java, emptySet(), "autoPayHintDialogFreeway")

    private val autoPayHintDialogTehranAdapter: JsonAdapter<AutoPayHintDialogTehran> =
        moshi.adapter(AutoPayHintDialogTehran::class.java, emptySet(), "autoPayHintDialogTehran")

    override fun fromJson(reader: JsonReader): AutoPayHintDialog {
        var autoPayHintDialogFreeway: AutoPayHintDialogFreeway? = null
        var autoPayHintDialogTehran: AutoPayHintDialogTehran? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A nested error, such as a freeway object that lacks "description", is thrown out
                // of the child adapter before this assignment runs.
                0 -> autoPayHintDialogFreeway = autoPayHintDialogFreewayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoPayHintDialogFreeway", "freeway", reader)

                1 -> autoPayHintDialogTehran = autoPayHintDialogTehranAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoPayHintDialogTehran", "tehran", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor-argument order, so for {"tehran":{...}} alone the error
        // names "freeway"; if both keys are absent, only the freeway error is reported.
        return AutoPayHintDialog(
            autoPayHintDialogFreeway = autoPayHintDialogFreeway ?: throw Util.missingProperty("autoPayHintDialogFreeway", "freeway",
                    reader),
            autoPayHintDialogTehran = autoPayHintDialogTehran ?: throw Util.missingProperty("autoPayHintDialogTehran", "tehran",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoPayHintDialog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed here and does not follow the order of the keys in any
        // parsed input.
        writer.beginObject()
        writer.name("freeway")
        autoPayHintDialogFreewayAdapter.toJson(writer, value_.autoPayHintDialogFreeway)
        writer.name("tehran")
        autoPayHintDialogTehranAdapter.toJson(writer, value_.autoPayHintDialogTehran)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AutoPayHintDialog").append(')')
    }
}

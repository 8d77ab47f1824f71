/*
 * Reads and writes the top-level AutoPayInformation object, whose three keys each hold a nested
 * dialog object. fromJson matches keys against a fixed name list and passes each value to a child
 * adapter that the constructor resolves from Moshi. It collects the results in nullable locals,
 * and only after endObject are all three checked, in declaration order. The hint-dialog value
 * itself contains further nested objects, so one call here walks the whole tree, and any nested
 * error aborts the entire parse.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPayInformationJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayInformation>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches below; adding a key means appending it
     * here and adding a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto_pay_not_enabled_dialog", "hint_dialog",
            "insufficient_balance_dialog")

    /**
     * Each child adapter is looked up once per instance of this adapter, not on every fromJson
     * call.
     */
    private val autoPayNotEnabledDialogAdapter: JsonAdapter<AutoPayNotEnabledDialog> =
        moshi.adapter(AutoPayNotEnabledDialog::class.java, emptySet(), "autoPayNotEnabledDialog")

    private val autoPayHintDialogAdapter: JsonAdapter<AutoPayHintDialog> =
        moshi.adapter(AutoPayHintDialog::class.java, emptySet(), "autoPayHintDialog")

    private val autoPayInsufficientBalanceDialogAdapter: JsonAdapter<AutoPayInsufficientBalanceDialog> =
        moshi.adapter(AutoPayInsufficientBalanceDialog::class.java, emptySet(),
            "autoPayInsufficientBalanceDialog")

    override fun fromJson(reader: JsonReader): AutoPayInformation {
        var autoPayNotEnabledDialog: AutoPayNotEnabledDialog? = null
        var autoPayHintDialog: AutoPayHintDialog? = null
        var autoPayInsufficientBalanceDialog: AutoPayInsufficientBalanceDialog? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order; each branch fills only its own local, and a
                // repeated key overwrites the earlier value.
                0 -> autoPayNotEnabledDialog = autoPayNotEnabledDialogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoPayNotEnabledDialog",
                "auto_pay_not_enabled_dialog", reader)

                1 -> autoPayHintDialog = autoPayHintDialogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoPayHintDialog", "hint_dialog",
                reader)

                2 -> autoPayInsufficientBalanceDialog = autoPayInsufficientBalanceDialogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoPayInsufficientBalanceDialog", "insufficient_balance_dialog", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An extra key such as "foo": [1, {"a": 2}] is consumed whole, so unknown
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input containing only {"hint_dialog": {...}}, the first check fails on
        // "auto_pay_not_enabled_dialog" and the other missing key is never reported.
        return AutoPayInformation(
            autoPayNotEnabledDialog = autoPayNotEnabledDialog ?: throw Util.missingProperty("autoPayNotEnabledDialog",
                    "auto_pay_not_enabled_dialog", reader),
            autoPayHintDialog = autoPayHintDialog ?: throw Util.missingProperty("autoPayHintDialog", "hint_dialog", reader),
            autoPayInsufficientBalanceDialog = autoPayInsufficientBalanceDialog ?: throw Util.missingProperty("autoPayInsufficientBalanceDialog", "insufficient_balance_dialog", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoPayInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, in this fixed order, because the properties are
        // non-null types.
        writer.beginObject()
        writer.name("auto_pay_not_enabled_dialog")
        autoPayNotEnabledDialogAdapter.toJson(writer, value_.autoPayNotEnabledDialog)
        writer.name("hint_dialog")
        autoPayHintDialogAdapter.toJson(writer, value_.autoPayHintDialog)
        writer.name("insufficient_balance_dialog")
        autoPayInsufficientBalanceDialogAdapter.toJson(writer, value_.autoPayInsufficientBalanceDialog)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AutoPayInformation").append(')')
    }
}

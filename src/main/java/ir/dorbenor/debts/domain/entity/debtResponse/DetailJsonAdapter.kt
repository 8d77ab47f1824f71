/*
 * Converts a Detail to and from a JSON object with a "columns" array and a "rows" array. Each
 * array is handed to a list adapter built from the Moshi instance passed in. Unlike the row
 * adapter, both keys are required and must not be null. Row elements are parsed by the
 * DebtTableRow adapter, which can hold another Detail.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Detail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("columns",
            "rows")

    /**
     * Types.newParameterizedType builds the List<DebtTableColumn> type so Moshi returns an adapter
     * for the whole array, not for a single element.
     */
    private val listOfDebtTableColumnAdapter: JsonAdapter<List<DebtTableColumn>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DebtTableColumn::class.java),
                    emptySet(), "columns")

    private val listOfDebtTableRowAdapter: JsonAdapter<List<DebtTableRow>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DebtTableRow::class.java),
                    emptySet(), "rows")

    override fun fromJson(reader: JsonReader): Detail {
        var columns: List<DebtTableColumn>? = null
        var rows: List<DebtTableRow>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit "columns": null throws straight away, naming the key and the
                // reader's path.
                0 -> columns =
                        listOfDebtTableColumnAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "columns", "columns", reader)

                1 -> rows =
                        listOfDebtTableRowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "rows", "rows", reader)
            }
        }
        reader.endObject()
        // The missing-key checks run only after the whole object is read, so keys may come in
        // either order. If both keys are absent, the error reports "columns" first.
        return Detail(columns = columns ?: throw Util.missingProperty("columns", "columns", reader),
                rows = rows ?: throw Util.missingProperty("rows", "rows", reader))
    }

    /**
     * A null Detail throws unless the adapter is wrapped with nullSafe(); otherwise both lists are
     * always written.
     */
    override fun toJson(writer: JsonWriter, value_: Detail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("columns")
        listOfDebtTableColumnAdapter.toJson(writer, value_.columns)
        writer.name("rows")
        listOfDebtTableRowAdapter.toJson(writer, value_.rows)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the handled type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Detail)"
    }
}

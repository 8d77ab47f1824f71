/*
 * Converts DebtTable to and from a JSON object with optional "columns" and "rows" arrays. Element
 * handling is passed to list adapters obtained from the supplied Moshi at construction, so that
 * instance must be able to build adapters for both element types. fromJson reads members in any
 * order and skips unknown ones, while toJson always writes columns before rows.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DebtTableJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DebtTable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("columns", "rows")

  /**
   * Types.newParameterizedType builds the List<DebtTableColumn> type so Moshi returns a list
   * adapter that decodes each element with the column adapter it resolves.
   */
  private val nullableListOfDebtTableColumnAdapter: JsonAdapter<List<DebtTableColumn>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DebtTableColumn::class.java),
      emptySet(), "columns")

  private val nullableListOfDebtTableRowAdapter: JsonAdapter<List<DebtTableRow>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DebtTableRow::class.java),
      emptySet(), "rows")

  public override fun fromJson(reader: JsonReader): DebtTable {
    var columns: List<DebtTableColumn>? = null
    var rows: List<DebtTableRow>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names such as "total" take -1 and are skipped whole, including any nested arrays
      // or objects.
      when (reader.selectName(options)) {
        0 -> columns = nullableListOfDebtTableColumnAdapter.fromJson(reader)
        1 -> rows = nullableListOfDebtTableRowAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so a caller reading an enclosing array or object
    // continues at the next token.
    reader.endObject()
    return DebtTable(
        columns = columns,
        rows = rows,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DebtTable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columns")
    nullableListOfDebtTableColumnAdapter.toJson(writer, value_.columns)
    writer.name("rows")
    nullableListOfDebtTableRowAdapter.toJson(writer, value_.rows)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DebtTable").append(')') }
}

/*
 * Converts DebtTableColumn to and from a JSON object with optional "key" and "title" string
 * members. fromJson walks the object once, matching each member name against a prebuilt options
 * table and reading both values through one shared nullable string adapter. toJson writes the two
 * members in a fixed order.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebtTableColumnJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DebtTableColumn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  public override fun fromJson(reader: JsonReader): DebtTableColumn {
    var key: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "key", 1 for "title" and -1 for any other name; a repeated name
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> key = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the next hasNext and selectName
          // would start inside the skipped member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent members stay null, so {} yields DebtTableColumn(null, null).
    return DebtTableColumn(
        key = key,
        title = title,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DebtTableColumn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DebtTableColumn").append(')') }
}

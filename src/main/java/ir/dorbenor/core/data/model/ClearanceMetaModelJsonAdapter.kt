/*
 * Converts a ClearanceMetaModel to and from a JSON object with eight keys: six integers, a links
 * array and a path string. Three adapters, taken from Moshi when the adapter is built, cover
 * these. A boxed Int adapter is shared by all six numbers, a List<LinkModel> adapter is built with
 * Types.newParameterizedType so Moshi sees the element type, and a string adapter handles path.
 * fromJson fills local variables by key index and builds the model once the object closes, and
 * toJson writes the keys back in the same order.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClearanceMetaModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClearanceMetaModel>() {
  /**
   * The branch numbers in fromJson depend on this order: current_page is 0, links is 3, path is 4
   * and total is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "from",
      "last_page", "links", "path", "per_page", "to", "total")

  /**
   * Int::class.javaObjectType gives the boxed Integer, so null is accepted. A number that isn't a
   * whole int makes the read fail rather than being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  private val nullableListOfLinkModelAdapter: JsonAdapter<List<LinkModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkModel::class.java), emptySet(),
      "links")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  override fun toString(): String = "GeneratedJsonAdapter(ClearanceMetaModel)"

  override fun fromJson(reader: JsonReader): ClearanceMetaModel {
    var currentPage: Int? = null
    var from: Int? = null
    var lastPage: Int? = null
    var links: List<LinkModel>? = null
    var path: String? = null
    var perPage: Int? = null
    var to: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"current_page":2,"per_page":15,"extra":{}}, this sets currentPage to 2 and perPage to
      // 15. It skips extra along with its nested object and leaves the other six fields null.
      when (reader.selectName(options)) {
        0 -> currentPage = nullableIntAdapter.fromJson(reader)
        1 -> from = nullableIntAdapter.fromJson(reader)
        2 -> lastPage = nullableIntAdapter.fromJson(reader)
        3 -> links = nullableListOfLinkModelAdapter.fromJson(reader)
        4 -> path = nullableStringAdapter.fromJson(reader)
        5 -> perPage = nullableIntAdapter.fromJson(reader)
        6 -> to = nullableIntAdapter.fromJson(reader)
        7 -> total = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceMetaModel(
        currentPage = currentPage,
        from = from,
        lastPage = lastPage,
        links = links,
        path = path,
        perPage = perPage,
        to = to,
        total = total
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClearanceMetaModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("from")
    nullableIntAdapter.toJson(writer, value_.from)
    writer.name("last_page")
    nullableIntAdapter.toJson(writer, value_.lastPage)
    writer.name("links")
    nullableListOfLinkModelAdapter.toJson(writer, value_.links)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.name("to")
    nullableIntAdapter.toJson(writer, value_.to)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}

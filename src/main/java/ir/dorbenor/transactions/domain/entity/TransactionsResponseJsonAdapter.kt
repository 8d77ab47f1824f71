/*
 * Converts a TransactionsResponse to and from a JSON object with a "data" key holding a list of
 * TransactionModel and a "meta" key holding a TransactionsMeta. The two nested adapters are
 * resolved from Moshi once, in the constructor, and all element work is handed to them. Reading
 * matches each key against a fixed options table, skips unknown keys, and requires both keys to be
 * present and non-null. Writing always emits "data" and then "meta", and it rejects a null
 * response.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName")
public class TransactionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsResponse>() {
    /**
     * selectName returns each name's position in this list: 0 for "data", 1 for "meta", and -1 for
     * anything else. Reordering these strings means the branches in fromJson must change with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * Built from a parameterized List<TransactionModel> type with no qualifier annotations, so
     * Moshi supplies the adapter registered for that element type.
     */
    private val listOfTransactionModelAdapter: JsonAdapter<List<TransactionModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionModel::class.java),
            emptySet(), "data")

    private val transactionsMetaAdapter: JsonAdapter<TransactionsMeta> =
        moshi.adapter(TransactionsMeta::class.java, emptySet(), "meta")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("TransactionsResponse").append(')') }

    override fun fromJson(reader: JsonReader): TransactionsResponse {
        var data_: List<TransactionModel>? = null
        var meta: TransactionsMeta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once instead of leaving the variable unset.
                // If a key repeats, the later value overwrites the earlier one.
                0 -> data_ = listOfTransactionModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                1 -> meta = transactionsMetaAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject is only reached after hasNext reports no more names, so the whole object has
        // been consumed before the result is built.
        reader.endObject()
        // A key that never appeared leaves its variable null, which raises missingProperty here.
        // For example, an object with only "meta" fails on data.
        return TransactionsResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    /**
     * Passing null throws here. Callers that need null support wrap this adapter with nullSafe()
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTransactionModelAdapter.toJson(writer, value_.data)
        writer.name("meta")
        transactionsMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}

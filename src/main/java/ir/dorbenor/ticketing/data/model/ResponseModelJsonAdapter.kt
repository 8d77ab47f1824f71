/*
 * Adapts the generic ResponseModel<T> by taking the concrete type of T from Moshi's type array and
 * using it to read data. meta goes through a nullable TransactionsMeta adapter. fromJson tracks in
 * a bitmask whether meta appeared. If it did, the plain constructor is used; otherwise a cached
 * reflected default-arguments constructor leaves meta at its default.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.transactions.domain.entity.TransactionsMeta
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResponseModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ResponseModel<T>>() {

    init {
        // Moshi passes one Type per type parameter; for ResponseModel<List<X>>, types holds only
        // List<X>. Any other count fails when the adapter is built, not when JSON is read.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("data", "meta")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "data")
    private val nullableTransactionsMetaAdapter = moshi.adapter<TransactionsMeta?>(TransactionsMeta::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<ResponseModel<T>>? = null

    override fun fromJson(reader: JsonReader): ResponseModel<T> {
        var data: T? = null
        var meta: TransactionsMeta? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // data may not be JSON null even though T is unbounded. A present null fails here,
                // and an absent key fails after the loop.
                0 -> data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> {
                    // meta accepts JSON null, and an explicit null still counts as supplied:
                    // clearing bit 2 moves mask0 from -1 to -3.
                    meta = nullableTransactionsMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -3 means the meta key appeared, so its value, null or not, is passed straight through.
        if (mask0 == -3) {
            return ResponseModel(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                meta = meta,
            )
        }

        // T erases to Object, so the constructor is looked up with Any::class.java and cast back;
        // the unchecked cast changes only the declared type.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: (ResponseModel::class.java.getDeclaredConstructor(Any::class.java, TransactionsMeta::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ResponseModel<T>>).also {
            constructorRef = it
        }
        // mask0 is still -1 here, so bit 2 tells the constructor to give meta its default of null.
        return constructor.newInstance(
            data ?: throw Util.missingProperty("data_", "data", reader),
            meta,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value.data)
        writer.name("meta")
        nullableTransactionsMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseModel)"
}

/*
 * Reads and writes a ClearanceResponseModel as a JSON object, passing the list and each nested
 * object to adapters from the shared Moshi instance. Because data has a default value, reading
 * tracks in a bit mask whether that key was seen. If it was, the primary constructor is called
 * directly; otherwise a reflected constructor takes the mask and applies the default.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ClearanceResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClearanceResponseModel>() {

    /**
     * Indices 0 to 3 here must match the branches of the when in fromJson.
     */
    private val options = JsonReader.Options.of("data", "headers", "links", "meta")

    private val nullableListOfClearanceModelAdapter: JsonAdapter<List<ClearanceModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ClearanceModel::class.java),
            emptySet(),
            "data"
        )

    private val nullableClearanceHeadersAdapter: JsonAdapter<ClearanceHeaders?> =
        moshi.adapter(ClearanceHeaders::class.java, emptySet(), "headers")

    private val nullableClearanceLinksModelAdapter: JsonAdapter<ClearanceLinksModel?> =
        moshi.adapter(ClearanceLinksModel::class.java, emptySet(), "links")

    private val nullableClearanceMetaModelAdapter: JsonAdapter<ClearanceMetaModel?> =
        moshi.adapter(ClearanceMetaModel::class.java, emptySet(), "meta")

    /**
     * Caches the reflected constructor after the first read that needs it; volatile makes the
     * stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ClearanceResponseModel>? = null

    override fun fromJson(reader: JsonReader): ClearanceResponseModel {
        // All 32 bits start set, meaning every defaulted parameter still needs its default; only
        // bit 0, for data, is ever cleared.
        var mask = -1
        var data: List<ClearanceModel>? = null
        var headers: ClearanceHeaders? = null
        var links: ClearanceLinksModel? = null
        var meta: ClearanceMetaModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfClearanceModelAdapter.fromJson(reader)
                    // A cleared bit means "data" was read and its default must not be applied
                    mask = mask and 0x00000001.inv()
                }
                1 -> headers = nullableClearanceHeadersAdapter.fromJson(reader)
                2 -> links = nullableClearanceLinksModelAdapter.fromJson(reader)
                3 -> meta = nullableClearanceMetaModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 is all bits set except bit 0, so data was present in the input, even as an explicit
        // null, and no default is needed.
        if (mask == -2) {
            return ClearanceResponseModel(data, headers, links, meta)
        }

        // Looks up the synthetic constructor Kotlin generates for default arguments: the four
        // properties, then the int mask and a marker parameter.
        val localConstructor = constructorRef ?: ClearanceResponseModel::class.java.getDeclaredConstructor(
            List::class.java,
            ClearanceHeaders::class.java,
            ClearanceLinksModel::class.java,
            ClearanceMetaModel::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // With bit 0 set, data takes its declared default; the trailing null fills the marker
        // slot.
        return localConstructor.newInstance(data, headers, links, meta, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ClearanceResponseModel?) {
        val model: ClearanceResponseModel = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("data")
        nullableListOfClearanceModelAdapter.toJson(writer, model.data)
        writer.name("headers")
        nullableClearanceHeadersAdapter.toJson(writer, model.headers)
        writer.name("links")
        nullableClearanceLinksModelAdapter.toJson(writer, model.links)
        writer.name("meta")
        nullableClearanceMetaModelAdapter.toJson(writer, model.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClearanceResponseModel)"
}

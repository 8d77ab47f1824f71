/*
 * Converts CarMainMenuFab to and from JSON for Moshi. fromJson matches each key against options
 * and clears a bit in livefullerBits for each defaulted field it reads (title, route_type). If
 * both were read, it calls the plain constructor. Otherwise it calls the defaults constructor and
 * passes the mask so that absent fields take their Kotlin defaults. That constructor is looked up
 * by reflection once and then cached in constructorRef. toJson writes the four names in a fixed
 * order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused") // Used as a type adapter and initialized by reflection.
public class CarMainMenuFabJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarMainMenuFab>() {
    /**
     * selectName returns the position in this list (0 url, 1 title, 2 goes_to, 3 route_type), or
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "goes_to", "route_type")

    /**
     * Serves the required url and goes_to values, and fromJson turns a null result into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType> = moshi.adapter(CarMainMenuRouteType::class.java, emptySet(), "routeType")

    // Cached defaults constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<CarMainMenuFab>? = null

    override fun fromJson(reader: JsonReader): CarMainMenuFab {
        // A set bit means "use the default" for the constructor parameter at that position, so -1
        // starts with every parameter defaulted.
        var livefullerBits: Int = -1
        var url: String? = null
        var title: String? = null
        var goesTo: String? = null
        var routeType: CarMainMenuRouteType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Title is parameter 1. The bit is cleared even when the JSON value is null.
                    livefullerBits = livefullerBits and 0xfffffffd.toInt()
                }

                2 -> {
                    goesTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goesTo", "goes_to", reader)
                }

                3 -> {
                    routeType = carMainMenuRouteTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("routeType", "route_type", reader)
                    livefullerBits = livefullerBits and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 is -1 with bits 1 and 3 cleared, so this branch runs only when both title and
        // route_type were present.
        if (livefullerBits == 0xfffffff5.toInt()) {
            return CarMainMenuFab(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                title = title,
                goesTo = goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
                routeType = routeType as CarMainMenuRouteType,
            )
        } else {
            // For {"url":"a","goes_to":"b"}, the mask stays -1, so the result gets title null and
            // routeType WebView.
            val localConstructor: Constructor<CarMainMenuFab> = this.constructorRef
                ?: CarMainMenuFab::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, CarMainMenuRouteType::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // routeType may still be null here, and its set bit makes the default replace it. The
            // final null fills the marker parameter.
            return localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                title,
                goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
                routeType,
                livefullerBits,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarMainMenuFab?) {
        // Refuses null, so callers that need null output must wrap the adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("goes_to")
        stringAdapter.toJson(writer, value_.goesTo)
        writer.name("route_type")
        carMainMenuRouteTypeAdapter.toJson(writer, value_.routeType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarMainMenuFab)"
}

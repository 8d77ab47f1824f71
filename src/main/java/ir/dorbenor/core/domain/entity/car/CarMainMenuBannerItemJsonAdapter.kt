/*
 * Converts CarMainMenuBannerItem to and from a JSON object keyed by snake_case names. fromJson
 * accepts the keys in any order and holds them in locals. It records in a bitmask whether the
 * optional tracker key appeared, then builds the item either with the plain constructor or with
 * Kotlin's default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes the four keys in a fixed order. Each delegate adapter is obtained
 * once from the Moshi instance when the adapter is created.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [CarMainMenuBannerItem].
 *
 * Expected keys:
 * - `image_url`
 * - `goes_to`
 * - `route_type`
 * - `attribution_tracker` (optional)
 */
class CarMainMenuBannerItemJsonAdapter(moshi: Moshi) : JsonAdapter<CarMainMenuBannerItem>() {

    /**
     * selectName returns a name's index in this table, so the order must match the when branches 0
     * to 3.
     */
    private val options = JsonReader.Options.of(
        "image_url",
        "goes_to",
        "route_type",
        "attribution_tracker",
    )

    /**
     * This one String adapter serves both image_url and goes_to.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType> =
        moshi.adapter(CarMainMenuRouteType::class.java, emptySet(), "routeType")
    private val nullableAttributionTrackerAdapter: JsonAdapter<AttributionTracker?> =
        moshi.adapter(AttributionTracker::class.java, emptySet(), "attributionTracker")

    /**
     * Caches the reflective constructor lookup; volatile makes a constructor stored by one thread
     * visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<CarMainMenuBannerItem>? = null

    /**
     * Reads a [CarMainMenuBannerItem] from JSON and validates required fields.
     */
    override fun fromJson(reader: JsonReader): CarMainMenuBannerItem {
        reader.beginObject()

        var imageUrl: String? = null
        var goesTo: String? = null
        var routeType: CarMainMenuRouteType? = null
        var attributionTracker: AttributionTracker? = null

        // All bits set means every defaulted parameter still takes its default; only bit 3 (value
        // 8), for attributionTracker, is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here, while an absent key
                    // fails only after the loop, with missingProperty.
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                }

                1 -> {
                    goesTo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goesTo", "goes_to", reader)
                }

                2 -> {
                    routeType = carMainMenuRouteTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("routeType", "route_type", reader)
                }

                3 -> {
                    attributionTracker = nullableAttributionTrackerAdapter.fromJson(reader)
                    // Clearing bit 3 marks the tracker as supplied even when its JSON value was
                    // null.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 and the inverse of 8 equals -9, so this holds only when attribution_tracker appeared;
        // every argument is then known and the plain constructor is enough.
        if (mask == -9) {
            return CarMainMenuBannerItem(
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                goesTo = goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
                routeType = routeType ?: throw Util.missingProperty("routeType", "route_type", reader),
                attributionTracker = attributionTracker,
            )
        }

        // In the other case the synthetic constructor takes the four values, the mask and a
        // marker; bit 3 set in the mask makes it use the declared default for attributionTracker.
        val ctor =
            constructorRef
                ?: CarMainMenuBannerItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    CarMainMenuRouteType::class.java,
                    AttributionTracker::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

        val args = arrayOfNulls<Any>(6)
        args[0] = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
        args[1] = goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader)
        args[2] = routeType ?: throw Util.missingProperty("routeType", "route_type", reader)
        args[3] = attributionTracker
        // On this path mask is still -1, so bit 3 is set.
        args[4] = mask
        args[5] = null

        return ctor.newInstance(*args)
    }

    /**
     * Writes a [CarMainMenuBannerItem] to JSON.
     */
    override fun toJson(writer: JsonWriter, value_: CarMainMenuBannerItem?) {
        // Only non-null values are accepted; a nullSafe wrapper is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("goes_to")
        stringAdapter.toJson(writer, value_.goesTo)

        writer.name("route_type")
        carMainMenuRouteTypeAdapter.toJson(writer, value_.routeType)

        // This key is written even when the tracker is null; the nullable adapter handles that
        // value.
        writer.name("attribution_tracker")
        nullableAttributionTrackerAdapter.toJson(writer, value_.attributionTracker)
        writer.endObject()
    }

    /**
     * Returns a readable adapter label.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CarMainMenuBannerItem)"
}

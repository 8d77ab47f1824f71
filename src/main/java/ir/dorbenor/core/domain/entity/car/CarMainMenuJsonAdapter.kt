/*
 * Converts CarMainMenu to and from JSON, mapping the keys header_image and quickItems onto the
 * properties image and quickButtonItems, with sections and fab kept as they are. fromJson collects
 * values in any key order through nested adapters and requires image, quickButtonItems and
 * sections. It builds the object directly when fab appeared, or through the reflective defaults
 * constructor, cached in constructorRef, when it did not. toJson writes all four keys in a fixed
 * order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for Moshi - GENERATED
 */
class CarMainMenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarMainMenu>() {

    /**
     * The index of each name here is what the when branches in fromJson switch on, so reordering
     * these names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "header_image",
            "quickItems",
            "sections",
            "fab"
        )
    /**
     * Each nested adapter is resolved once per adapter instance; the last argument names the
     * property for Moshi's lookup error messages.
     */
    private val carMainMenuImageAdapter: JsonAdapter<CarMainMenuImage> =
        moshi.adapter(
            CarMainMenuImage::class.java, emptySet(), "image"
        )
    private val listOfCarMainMenuButtonItemAdapter: JsonAdapter<List<CarMainMenuButtonItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CarMainMenuButtonItem::class.java
            ), emptySet(), "quickButtonItems"
        )
    private val listOfCarMainMenuSectionAdapter: JsonAdapter<List<CarMainMenuSection>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, CarMainMenuSection::class.java
            ), emptySet(), "sections"
        )
    private val nullableCarMainMenuFabAdapter: JsonAdapter<CarMainMenuFab?> =
        moshi.adapter(
            CarMainMenuFab::class.java,
            emptySet(), "fab"
        )

    /**
     * Caches the reflective defaults constructor after its first lookup; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CarMainMenu>? = null

    override fun fromJson(reader: JsonReader): CarMainMenu {
        var image: CarMainMenuImage? = null
        var quickButtonItems: List<CarMainMenuButtonItem>? = null
        var fab: CarMainMenuFab? = null
        var sections: List<CarMainMenuSection>? = null

        reader.beginObject()
        // A set bit tells the defaults constructor to use that parameter's default; all bits start
        // set, and only bit 3, for fab, is ever cleared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; an explicit JSON null for a
                // required property fails here immediately, not at the end.
                0 -> image = carMainMenuImageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "image",
                        "header_image", reader
                    )

                1 -> quickButtonItems = listOfCarMainMenuButtonItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "quickButtonItems",
                        "quickItems", reader
                    )

                2 -> sections = listOfCarMainMenuSectionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sections",
                        "sections", reader
                    )

                3 -> {
                    fab = nullableCarMainMenuFabAdapter.fromJson(reader)
                    // Clears bit 3: -1 and 0xfffffff7 gives 0xfffffff7, which records that fab was
                    // present even when its value was null.
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with "fab": null leaves mask at 0xfffffff7 and passes null directly,
        // while input lacking fab keeps mask at -1 and takes the reflective path, so fab gets its
        // declared default.
        if (mask == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarMainMenu(
                image = image ?: throw Util.missingProperty("image", "header_image", reader),
                quickButtonItems = quickButtonItems ?: throw Util.missingProperty(
                    "quickButtonItems",
                    "quickItems", reader
                ),
                sections = sections ?: throw Util.missingProperty(
                    "sections",
                    "sections", reader
                ),
                fab = fab
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarMainMenu> =
                this.constructorRef ?: CarMainMenu::class.java.getDeclaredConstructor(
                    CarMainMenuImage::class.java,
                    List::class.java,
                    List::class.java,
                    CarMainMenuFab::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; a missing required property still
            // throws while the arguments are evaluated, before the constructor runs.
            return localConstructor.newInstance(
                image ?: throw Util.missingProperty("image", "header_image", reader),
                quickButtonItems ?: throw Util.missingProperty(
                    "quickButtonItems",
                    "quickItems", reader
                ),
                sections ?: throw Util.missingProperty(
                    "sections",
                    "sections", reader
                ),
                fab,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarMainMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header_image")
        carMainMenuImageAdapter.toJson(writer, value_.image)
        writer.name("quickItems")
        listOfCarMainMenuButtonItemAdapter.toJson(writer, value_.quickButtonItems)
        writer.name("sections")
        listOfCarMainMenuSectionAdapter.toJson(writer, value_.sections)
        writer.name("fab")
        // A null fab is written as null, which the writer drops together with its name when it is
        // not serializing nulls.
        nullableCarMainMenuFabAdapter.toJson(writer, value_.fab)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarMainMenu)"
}

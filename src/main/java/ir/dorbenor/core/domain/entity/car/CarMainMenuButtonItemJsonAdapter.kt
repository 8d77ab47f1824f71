/*
 * Converts CarMainMenuButtonItem to and from JSON with Moshi. fromJson reads one object key by key
 * and sends each known key through a delegate adapter for its type into a local variable. It also
 * records in an int mask which defaulted parameters were found. When the object closes, it either
 * calls the primary constructor directly or, if some defaulted keys were absent, builds the item
 * through Kotlin's default-arguments constructor, which it finds by reflection and caches. toJson
 * writes all fifteen keys back under their JSON names.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarMainMenuButtonItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarMainMenuButtonItem>() {
  /**
   * The order of names here fixes the indexes that selectName returns, so the when branches in
   * fromJson and each key's mask bit depend on it; adding or reordering a name means renumbering
   * both. Entries are JSON spellings, so index 6 is "animatedShadow" even though the property is
   * animatedBorder.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("disabled", "title", "goes_to",
      "route_type", "colorCode", "icon", "animatedShadow", "shadowColor", "animatedBadge",
      "showBadge", "badgeColorCode", "label", "labelColorCode", "navArguments",
      "attribution_tracker")

  /**
   * Shared by disabled, animatedBorder, animatedBadge and showBadge; it uses the boxed Boolean
   * type so that a JSON null can come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

  /**
   * Used for the required title and goesTo; if it returns null for a JSON null, the caller turns
   * that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType> =
      moshi.adapter(CarMainMenuRouteType::class.java, emptySet(), "routeType")

  /**
   * Serves the five optional strings: colorCode, borderColorCode, badgeColorCode, label and
   * labelColorCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "colorCode")

  private val carMainMenuImageAdapter: JsonAdapter<CarMainMenuImage> =
      moshi.adapter(CarMainMenuImage::class.java, emptySet(), "icon")

  /**
   * Built from a parameterized List<CarMainMenuNavArguments> type so the element type reaches the
   * delegate lookup, which a plain List class would lose.
   */
  private val nullableListOfCarMainMenuNavArgumentsAdapter:
      JsonAdapter<List<CarMainMenuNavArguments>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarMainMenuNavArguments::class.java),
      emptySet(), "navArguments")

  private val nullableAttributionTrackerAdapter: JsonAdapter<AttributionTracker?> =
      moshi.adapter(AttributionTracker::class.java, emptySet(), "attributionTracker")

  @Volatile
  private var constructorRef: Constructor<CarMainMenuButtonItem>? = null

  override fun fromJson(reader: JsonReader): CarMainMenuButtonItem {
    var disabled: Boolean? = null
    var title: String? = null
    var goesTo: String? = null
    var routeType: CarMainMenuRouteType? = null
    var colorCode: String? = null
    var icon: CarMainMenuImage? = null
    var animatedBorder: Boolean? = null
    var borderColorCode: String? = null
    var animatedBadge: Boolean? = null
    var showBadge: Boolean? = null
    var badgeColorCode: String? = null
    var label: String? = null
    var labelColorCode: String? = null
    var navArguments: List<CarMainMenuNavArguments>? = null
    var attributionTracker: AttributionTracker? = null
    // Bit i stands for constructor parameter i. Starting at -1 sets all 32 bits, and reading an
    // optional key clears its bit, so a bit still set means that parameter should take its
    // default. Required keys never clear their bits.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again and the last value wins, and a mask bit that was
      // cleared stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before the value because selectName returned -1 without
          // consuming it; together the two calls let unknown keys, including ones holding nested
          // objects, be ignored.
          reader.skipValue()
        }
        0 -> {
          // An explicit null still clears bit 0, so {"disabled": null} yields disabled = null,
          // while leaving the key out yields the declared default false.
          disabled = nullableBooleanAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          // A key that is present with JSON null fails here with unexpectedNull, while an absent
          // key leaves title null and is reported later as missingProperty, so the two cases give
          // different errors.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          goesTo = stringAdapter.fromJson(reader)
          if (goesTo == null) {
            throw Util.unexpectedNull("goesTo", "goes_to", reader)
          }
        }
        3 -> {
          routeType = carMainMenuRouteTypeAdapter.fromJson(reader)
          if (routeType == null) {
            throw Util.unexpectedNull("routeType", "route_type", reader)
          }
        }
        4 -> {
          colorCode = nullableStringAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          icon = carMainMenuImageAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
        }
        6 -> {
          animatedBorder = nullableBooleanAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          borderColorCode = nullableStringAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          animatedBadge = nullableBooleanAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 8).inv()
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          showBadge = nullableBooleanAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 9).inv()
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          badgeColorCode = nullableStringAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 10).inv()
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          label = nullableStringAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 11).inv()
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          labelColorCode = nullableStringAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 12).inv()
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          navArguments = nullableListOfCarMainMenuNavArgumentsAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 13).inv()
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          attributionTracker = nullableAttributionTrackerAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 14).inv()
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff802e is -1 with bits 0, 4 and 6 to 14 cleared, which is the state after every optional
    // key was read; bits 1, 2, 3 and 5 belong to required parameters and stay set. In that case no
    // default is needed and the primary constructor is called. A missing optional key leaves its
    // bit set: with no "label" the mask is 0xffff882e, which takes the reflective path.
    if (mask0 == 0xffff802e.toInt()) {
      return CarMainMenuButtonItem(disabled, title ?: throw Util.missingProperty("title", "title",
          reader), goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader), routeType ?:
          throw Util.missingProperty("routeType", "route_type", reader), colorCode, icon ?:
          throw Util.missingProperty("icon", "icon", reader), animatedBorder, borderColorCode,
          animatedBadge, showBadge, badgeColorCode, label, labelColorCode, navArguments,
          attributionTracker)
    } else {
      // The synthetic constructor takes the fifteen parameters, then the Int mask, then the marker
      // type. Its parameter types must match exactly, so changing a property's type or order in
      // CarMainMenuButtonItem means updating this list.
      val localConstructor: Constructor<CarMainMenuButtonItem> = this.constructorRef ?:
          CarMainMenuButtonItem::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, String::class.java, CarMainMenuRouteType::class.java,
          String::class.java, CarMainMenuImage::class.java, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          AttributionTracker::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Passes mask0 so the constructor substitutes defaults for parameters whose bit is still
      // set, and null for the marker argument; required values are checked for absence before the
      // call, as on the direct path.
      return localConstructor.newInstance(
          disabled,
          title ?: throw Util.missingProperty("title", "title", reader),
          goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
          routeType ?: throw Util.missingProperty("routeType", "route_type", reader),
          colorCode,
          icon ?: throw Util.missingProperty("icon", "icon", reader),
          animatedBorder,
          borderColorCode,
          animatedBadge,
          showBadge,
          badgeColorCode,
          label,
          labelColorCode,
          navArguments,
          attributionTracker,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarMainMenuButtonItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the fifteen keys in the same order as options, under the JSON names fromJson reads,
    // so animatedBorder goes out as "animatedShadow" and borderColorCode as "shadowColor".
    writer.beginObject()
    writer.name("disabled")
    nullableBooleanAdapter.toJson(writer, value_.disabled)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("goes_to")
    stringAdapter.toJson(writer, value_.goesTo)
    writer.name("route_type")
    carMainMenuRouteTypeAdapter.toJson(writer, value_.routeType)
    writer.name("colorCode")
    nullableStringAdapter.toJson(writer, value_.colorCode)
    writer.name("icon")
    carMainMenuImageAdapter.toJson(writer, value_.icon)
    writer.name("animatedShadow")
    nullableBooleanAdapter.toJson(writer, value_.animatedBorder)
    writer.name("shadowColor")
    nullableStringAdapter.toJson(writer, value_.borderColorCode)
    writer.name("animatedBadge")
    nullableBooleanAdapter.toJson(writer, value_.animatedBadge)
    writer.name("showBadge")
    nullableBooleanAdapter.toJson(writer, value_.showBadge)
    writer.name("badgeColorCode")
    nullableStringAdapter.toJson(writer, value_.badgeColorCode)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("labelColorCode")
    nullableStringAdapter.toJson(writer, value_.labelColorCode)
    writer.name("navArguments")
    nullableListOfCarMainMenuNavArgumentsAdapter.toJson(writer, value_.navArguments)
    writer.name("attribution_tracker")
    nullableAttributionTrackerAdapter.toJson(writer, value_.attributionTracker)
    writer.endObject()
  }

  /**
   * A builder capacity of 44 covers the 43 characters of
   * "GeneratedJsonAdapter(CarMainMenuButtonItem)".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CarMainMenuButtonItem").append(')') }
}

/*
 * Reads and writes AttributionTracker as a JSON object with a required string event_name and an
 * optional string-to-string map event_data. The constructor builds two Moshi adapters, one for
 * strings and one for the map. fromJson collects both fields in locals and records in a bit mask
 * whether event_data appeared. If it did, the ordinary constructor is called. If not, a
 * default-aware constructor is found by reflection, cached in constructorRef, and given the mask
 * so that the class's own default supplies eventData.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class AttributionTrackerJsonAdapter : JsonAdapter<AttributionTracker> {
  /**
   * Index 0 means event_name and index 1 means event_data. Any other name makes selectName return
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_name", "event_data")

  private val stringAdapter: JsonAdapter<String>
  private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String>?>

  /**
   * Volatile so that a constructor cached by one thread is visible to others. Two threads racing
   * here would only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AttributionTracker>? = null

  constructor(moshi: Moshi) {
    val options: Set<Annotation> = emptySet()
    stringAdapter = moshi.adapter(String::class.java, options, "eventName")
    val type_: Type =
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    nullableMapOfStringNullableStringAdapter = moshi.adapter(type_, options, "eventData")
  }

  override fun fromJson(reader: JsonReader): AttributionTracker? {
    var eventName: String? = null
    var eventData: Map<String, String>? = null
    reader.beginObject()
    // Every bit starts set. A set bit marks a defaulted parameter that is still missing, and bit 1
    // stands for eventData.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("eventName", "event_name", reader)
        1 -> {
          // An explicit JSON null still counts as present: eventData becomes null and the bit is
          // cleared anyway.
          eventData = nullableMapOfStringNullableStringAdapter.fromJson(reader)
          // Clear bit 1 so the default for eventData is not applied.
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, meaning event_data was read. For example,
    // {"event_name":"open","event_data":{"a":"b"}} takes this branch, while {"event_name":"open"}
    // leaves mask0 at -1 and goes to the else branch.
    return if (mask0 == 0xfffffffd.toInt()) {
      AttributionTracker(
          eventName = eventName
          ?: throw Util.missingProperty("eventName", "event_name", reader),
          eventData = eventData
      )
    } else {
      // This constructor takes both fields, the int mask and a trailing marker passed as null. A
      // set mask bit makes the class apply the default for that parameter, which here is a null
      // eventData.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AttributionTracker> = this.constructorRef ?:
          AttributionTracker::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // eventName is checked before the call, so a missing event_name fails the same way on both
      // branches.
      localConstructor.newInstance(
          eventName
          ?: throw Util.missingProperty("eventName", "event_name", reader),
          eventData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AttributionTracker?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_name")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("event_data")
    // A null map goes through the map adapter as a JSON null. Whether event_data then appears in
    // the output depends on the writer's null-serialization setting.
    nullableMapOfStringNullableStringAdapter.toJson(writer, value.eventData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttributionTracker)"
}

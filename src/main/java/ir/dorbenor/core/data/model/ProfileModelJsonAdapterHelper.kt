/*
 * Writes a Boolean through the receiver adapter, then the next object key name to the same writer.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

internal object ProfileModelJsonAdapterHelper {
  fun JsonAdapter<Boolean>.writeBooleanThenName(
    value: Boolean,
    writer: JsonWriter,
    name: String,
  ) {
      toJson(writer, value)
      writer.name(name)
  }
}

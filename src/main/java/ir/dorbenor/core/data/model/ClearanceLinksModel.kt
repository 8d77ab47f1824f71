/*
 * Holds four nullable strings read from JSON keys with the same names.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceLinksModel(
  val first: String?,
  val last: String?,
  val prev: String?,
  val next: String?,
)

/*
 * Holds the required link string that AutoLoginBodyJsonAdapter reads and writes.
 */
package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoLoginBody (
    val link : String
)

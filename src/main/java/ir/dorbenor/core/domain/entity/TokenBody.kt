/*
 * Holds the required sub string that its JSON adapter reads and writes.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenBody (
    val sub : String
)

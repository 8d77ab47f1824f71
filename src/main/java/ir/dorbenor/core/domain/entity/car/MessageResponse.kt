/*
 * A generated Moshi adapter decodes this; a missing or null message throws.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
    val message: String
)

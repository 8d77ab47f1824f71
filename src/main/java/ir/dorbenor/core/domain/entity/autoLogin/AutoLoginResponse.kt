/*
 * A generated Moshi adapter decodes this; a missing or null data field throws.
 */
package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoLoginResponse(
    val data: AutoLoginData
)

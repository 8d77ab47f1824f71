/*
 * Carries one required, non-null "description" string, read from the "freeway" entry of
 * AutoPayHintDialog.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayHintDialogFreeway(
	@Json(name = "description")
	val description : String
)

/*
 * Holds the two nested hint-dialog payloads read from the JSON keys "freeway" and "tehran"; both
 * are non-null and required.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayHintDialog(
	@Json(name = "freeway")
	val autoPayHintDialogFreeway : AutoPayHintDialogFreeway,

	@Json(name = "tehran")
	val autoPayHintDialogTehran : AutoPayHintDialogTehran
)

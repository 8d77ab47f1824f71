/*
 * Holds a list of strings mapped to the JSON key debts_filter_types.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarMainMenuNavArguments(
    @Json(name = "debts_filter_types")
    val debtsFilterTypes: List<String>
)

/*
 * A Moshi model whose JSON has one object under the key data.
 */
package ir.dorbenor.debts.domain.entity.penaltyImage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PenaltyImageResponse(
    val data: Data
)

/*
 * Payload under the data key of PenaltyImageResponse, with Moshi-generated adapter.
 */
package ir.dorbenor.debts.domain.entity.penaltyImage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val image: String,
    val plate: String
)

/*
 * Pairs a Car with a message string, and the adapter reads both as required fields.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.Car

@JsonClass(generateAdapter = true)
data class EditUpdateCarResponse(
    val data: Car,
    val message: String
)

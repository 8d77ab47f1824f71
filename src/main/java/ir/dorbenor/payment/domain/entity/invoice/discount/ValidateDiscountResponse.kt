/*
 * Moshi envelope for discount validation, with the result under the JSON "data" key.
 */
package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDiscountResponse(
    val data: Data
)

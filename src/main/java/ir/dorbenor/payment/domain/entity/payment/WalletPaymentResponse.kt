/*
 * Moshi model of a wallet payment reply, holding only its "message" string.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletPaymentResponse(
    val message: String
)

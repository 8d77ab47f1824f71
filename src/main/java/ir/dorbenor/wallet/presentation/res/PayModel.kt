/*
 * Gateway payment request body, mapped by Moshi to the keys amount and invoice_id.
 */
package ir.dorbenor.wallet.presentation.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayModel(
    @Json(name = "amount") val amount: Int,
    @Json(name = "invoice_id") val invoiceId: Int? = null,
)

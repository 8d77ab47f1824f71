/*
 * Describes the invoice body read from JSON: snake_case keys map to Kotlin names, and only
 * canUseWallet and discount may be null or absent.
 */
package ir.dorbenor.wallet.data.dataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceResponseModel(
    val paid: Boolean,
    @Json(name = "can_use_wallet")
    val canUseWallet: Boolean?,
    @Json(name = "invoice_id")
    val invoiceId: Int,
    @Json(name = "total_price")
    val totalPrice: Int,
    val discount: Int?,
    val balance: Int,
    @Json(name = "amount_to_charge")
    val amountToCharge: Int
)

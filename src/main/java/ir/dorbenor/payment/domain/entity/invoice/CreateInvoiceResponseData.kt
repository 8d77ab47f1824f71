/*
 * Nested response object in which the invoice id and its hash may each be null or absent.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateInvoiceResponseData(
    @Json(name = "invoice_id") val invoiceId: Int?,
    @Json(name = "invoice_id_hash") val invoiceIdHash: String?
)

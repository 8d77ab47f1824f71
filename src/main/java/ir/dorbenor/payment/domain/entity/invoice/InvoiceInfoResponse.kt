/*
 * Moshi-generated model that holds the invoice details under the top-level JSON "data" key.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceInfoResponse(
    val data: InvoiceInfoData
)

/*
 * Request body listing Invoice items; JSON key do_not_pay defaults to true and code is optional.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorbenor.core.presentation.model.payment.Invoice

@JsonClass(generateAdapter = true)
data class DebtInvoiceBody(
    @Json(name = "do_not_pay") val doNotPay: Boolean = true,
    @Json(name = "code") val code: String? = null,
    val items: List<Invoice>
)

/*
 * Holds the server's reply to an invoice creation in a form Moshi can read. It carries a nested
 * data object, integer amounts that each come with a formatted display string, and flags for
 * wallet use, direct debit, payment and price-change state. Each property reads the JSON key given
 * in its @Json name.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every non-null property must appear in the JSON or Moshi fails the read. Only warningText may be
 * null, and a missing has_discount becomes true.
 */
@JsonClass(generateAdapter = true)
data class CreateInvoiceResponse(
    @Json(name = "data") val `data`: CreateInvoiceResponseData,
    @Json(name = "warning_text") val warningText: String?,
    @Json(name = "invoice_id") val invoiceId: Int,
    @Json(name = "total_price") val totalPrice: Int,
    @Json(name = "total_price_currency_formatted") val totalPriceCurrencyFormatted: String,
    @Json(name = "discount") val discount: Int,
    @Json(name = "discount_currency_formatted") val discountCurrencyFormatted: String,
    @Json(name = "final_price") val finalPrice: Int,
    @Json(name = "final_price_currency_formatted") val finalPriceCurrencyFormatted: String,
    @Json(name = "final_price_with_wallet_currency_formatted") val finalPriceWithWalletCurrencyFormatted: String,
    @Json(name = "balance") val balance: Int,
    @Json(name = "balance_currency_formatted") val balanceCurrencyFormatted: String,
    @Json(name = "amount_to_charge") val amountToCharge: Int,
    @Json(name = "amount_to_charge_currency_formatted") val amountToChargeCurrencyFormatted: String,
    @Json(name = "gift_price") val giftPrice: Int,
    @Json(name = "gift_price_currency_formatted") val giftPriceCurrencyFormatted: String,
    @Json(name = "can_use_wallet") val canUseWallet: Boolean,
    @Json(name = "has_minimum_price_limit") val hasMinimumPriceLimit: Boolean,
    @Json(name = "paid") val paid: Boolean,
    @Json(name = "price_changed") val priceChanged: Boolean,
    @Json(name = "can_use_direct_debit") val canUseDirectDebit: Boolean,
    @Json(name = "has_discount") val hasDiscount: Boolean = true
)

/*
 * Holds one debt entry decoded from JSON, mapping snake_case keys onto properties. The table, the
 * prices and type are required, while hasDetails, hint and the masked identifiers may be null.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three flags default to true and confirmNeeded to false, and DebtResponseJsonAdapter uses
 * these defaults only when their keys are absent from the input.
 */
@JsonClass(generateAdapter = true)
data class DebtResponse(
    @Json(name = "payable") val payable: Boolean = true,
    @Json(name = "selectable") val selectable: Boolean = true,
    @Json(name = "selected_by_default") val selectedByDefault: Boolean = true,
    @Json(name = "table") val table: DebtTable,
    @Json(name = "total_price") val totalPrice: Int,
    @Json(name = "total_price_formatted") val totalPriceFormatted: String,
    @Json(name = "total_price_currency_formatted") val totalPriceCurrencyFormatted: String,
    @Json(name = "type") val type: String,
    @Json(name = "hasDetails") val hasDetails: Boolean?,
    @Json(name = "hint")
    val hint: String?,
    @Json(name = "masked_vin")
    val maskedVin: String?,
    @Json(name = "masked_national_code") val maskedNationalCode: String?,
    @Json(name = "confirm_needed")
    val confirmNeeded: Boolean? = false
)

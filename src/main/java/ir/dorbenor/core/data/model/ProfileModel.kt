/*
 * Holds a user profile decoded from JSON. The @Json annotations map snake_case keys to camelCase
 * properties, and only the nullable-typed properties may be absent or null when the adapter reads
 * them.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileModel(
    val balance: Int,
    @Json(name = "balance_currency_formatted")
    val balanceCurrencyFormatted: String,
    val city: CityModel?,
    @Json(name = "direct_debit_activated")
    val directDebitActivated: Boolean,
    @Json(name = "direct_debit_amount")
    val directDebitAmount: Int?,
    val email: String?,
    @Json(name = "first_name")
    val firstName: String?,
    val iban: String?,
    val id: Int,
    @Json(name = "is_reseller")
    val isReseller: Boolean?,
    @Json(name = "last_name")
    val lastName: String?,
    val mobile: String,
    @Json(name = "national_code")
    val nationalCode: String?,
    @Json(name = "profile_completed")
    val profileCompleted: Boolean
)

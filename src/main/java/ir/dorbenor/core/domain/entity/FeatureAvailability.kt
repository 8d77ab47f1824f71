/*
 * Holds the feature switches and currency display text read from a JSON object by snake_case key.
 * The eight flags without defaults must be present. manual_modification falls back to false and
 * both currency strings fall back to null.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up FeatureAvailabilityJsonAdapter for this type, so a
 * renamed JSON key must also change there.
 */
@JsonClass(generateAdapter = true)
data class FeatureAvailability(
    @param:Json(name = "referral_discount") val referralDiscount: Boolean,
    @param:Json(name = "discount_code") val discountCode: Boolean,
    @param:Json(name = "introduction_to_friends") val introductionToFriends: Boolean,
    @param:Json(name = "freeway_auto_pay") val freewayAutoPay: Boolean,
    @param:Json(name = "tehran_auto_pay") val tehranAutoPay: Boolean,
    @param:Json(name = "city_selection") val citySelection: Boolean,
    @param:Json(name = "my_tehran_reservation") val myTehranReservation: Boolean,
    @param:Json(name = "national_code_in_car") val nationalCodeInCar: Boolean,
    @param:Json(name = "manual_modification") val manualModification: Boolean = false,
    @param:Json(name = "currency") val currency: String? = null,
    @param:Json(name = "currency_formatted") val currencyFormatted: String? = null
)

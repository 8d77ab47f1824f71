/*
 * Named group of City entries that Moshi reads from and writes to JSON; both fields are non-null.
 */
package ir.dorbenor.citySelection.domain.entity.citiesResponse

import com.squareup.moshi.JsonClass

import ir.dorbenor.core.domain.entity.City

@JsonClass(generateAdapter = true)
data class CityCategory(
    val items: List<City>,
    val name: String,
)

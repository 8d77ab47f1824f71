/*
 * Pairs a CityListItemType and a name with a city id that defaults to null.
 */
package ir.dorbenor.citySelection.domain.entity

data class CityListModel(
    val type: CityListItemType,
    val name: String,
    val cityId: Int? = null,
)

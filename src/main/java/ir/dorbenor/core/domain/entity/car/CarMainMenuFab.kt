/*
 * Menu action read by Moshi from goes_to and route_type keys; title defaults to null and routeType
 * to WebView when absent.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarMainMenuFab(
    val url: String,
    val title: String? = null,
    @param:Json(name = "goes_to") val goesTo: String,
    @param:Json(name = "route_type") val routeType: CarMainMenuRouteType = CarMainMenuRouteType.WebView,
)

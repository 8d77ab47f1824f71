/*
 * Holds one menu button's data as read from JSON: a title, a destination, a route type and an icon
 * are required, while the styling, badge, label, navigation argument and tracking fields are
 * optional and fall back to their defaults.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarMainMenuButtonItem(
    val disabled: Boolean? = false,
    val title: String,
    @Json(name = "goes_to") val goesTo: String,
    @Json(name = "route_type") val routeType: CarMainMenuRouteType,
    val colorCode: String? = null,
    val icon: CarMainMenuImage,
    @Json(name = "animatedShadow") val animatedBorder: Boolean? = null,
    @Json(name = "shadowColor") val borderColorCode: String? = null,
    @Json(name = "animatedBadge") val animatedBadge: Boolean? = null,
    val showBadge: Boolean? = null,
    val badgeColorCode: String? = null,
    val label: String? = null,
    val labelColorCode: String? = null,
    val navArguments: List<CarMainMenuNavArguments>? = null,
    @Json(name = "attribution_tracker") val attributionTracker: AttributionTracker? = null
)

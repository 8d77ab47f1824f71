package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Banner menu item payload.
 */
@JsonClass(generateAdapter = true)
data class CarMainMenuBannerItem(
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "goes_to") val goesTo: String,
    @Json(name = "route_type") val routeType: CarMainMenuRouteType,
    @Json(name = "attribution_tracker") val attributionTracker: AttributionTracker? = null,
)

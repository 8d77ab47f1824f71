/*
 * Models the car main menu: a required header image, quick buttons and sections, plus an optional
 * fab that is null by default. The keys header_image and quickItems map to the properties image
 * and quickButtonItems.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarMainMenu(
    @Json(name = "header_image") val image: CarMainMenuImage,
    @Json(name = "quickItems") val quickButtonItems: List<CarMainMenuButtonItem>,
    @Json(name = "sections") val sections: List<CarMainMenuSection>,
    @Json(name = "fab") val fab: CarMainMenuFab? = null,
)

/*
 * A Moshi model holding the drawer entries as a list under data.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawerItemsResponse(
    val data: List<DrawerData>
)

/*
 * Holds one drawer entry parsed by Moshi, mapping snake_case JSON keys to camelCase properties;
 * the name, title, icon, badge flag and target fields are required.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look up DrawerDataJsonAdapter in this package to read and
 * write this type.
 */
@JsonClass(generateAdapter = true)
data class DrawerData(
    val name: String,
    val title: String,
    val icon: Icon,
    val description: String?,
    @Json(name = "description_extension") val descriptionExtension: String?,
    @Json(name = "has_badge") val hasBadge: Boolean,
    @Json(name = "badge_text") val badgeText: String?,
    @Json(name = "target_name") val targetName: String,
    @Json(name = "target_type") val targetType: String,
    @Json(name = "toast_text") val toastText: String?
)

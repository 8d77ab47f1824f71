package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json

/**
 * بخش‌های مختلف محتوایی در منوی اصلی خودرو.
 */
sealed class CarMainMenuSection(
    @Json(name = "type") val type: String,
    @Json(name = "title") open val title: String? = null
)

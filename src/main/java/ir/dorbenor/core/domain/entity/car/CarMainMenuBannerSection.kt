package ir.dorbenor.core.domain.entity.car

/**
 * Section containing banner entries.
 */
data class CarMainMenuBannerSection(
    override val title: String? = null,
    val items: List<CarMainMenuBannerItem>,
) : CarMainMenuSection("banner", title)

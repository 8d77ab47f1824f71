/*
 * Groups button items under an optional title, handing "menu" and the title to CarMainMenuSection.
 */
package ir.dorbenor.core.domain.entity.car

data class CarMainMenuButtonSection(
    override val title: String? = null,
    val items: List<CarMainMenuButtonItem>,
) : CarMainMenuSection(
    "menu",
    title = title,
)

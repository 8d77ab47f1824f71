/*
 * Holds one home-screen item's title, description, icon value and press action.
 */
package ir.dorbenor.carService.presentation.model

data class CarServiceHomeScreenItemInfo(
    val title: String,
    val description: String,
    val icon: Int,
    val onPress: () -> Unit
)

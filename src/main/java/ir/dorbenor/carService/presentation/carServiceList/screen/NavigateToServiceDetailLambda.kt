/*
 * Opens the add/update service screen for a tapped list item, passing the item's id as the route's
 * id argument.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceModel

internal class NavigateToServiceDetailLambda(
    private val navController: NavController
) : Function1<CarServiceModel, Unit> {
    override fun invoke(selectedCarArchive: CarServiceModel) {
        navController.navigate("AddUpdateServiceScreen?id=${selectedCarArchive.id}")
    }
}

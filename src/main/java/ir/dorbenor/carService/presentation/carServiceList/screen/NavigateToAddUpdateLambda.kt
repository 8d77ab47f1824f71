/*
 * Navigates to the add/update service screen through its route pattern, with the id placeholder
 * left as written.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.navigation.NavController

internal class NavigateToAddUpdateLambda(private val navController: NavController): Function0<Unit> {
    override fun invoke() {
        navController.navigate("AddUpdateServiceScreen?id={id}")
    }
}

/*
 * Function object that, when invoked, calls navigateUp on the held NavController to go back one
 * level in the navigation stack.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.navigation.NavController

// Navigate up action
class FuelTrackerListScreenFuelTrackerListScreenClosure2x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

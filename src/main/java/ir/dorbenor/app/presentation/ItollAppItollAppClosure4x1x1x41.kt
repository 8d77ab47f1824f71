/*
 * Composable destination body that shows the fuel tracker list with the stored navigation
 * controller; the back stack entry and its arguments go unused.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ir.dorbenor.fuelTracker.presentation.fuelList.screen.FuelTrackerListScreen

class ItollAppItollAppClosure4x1x1x41(private val navController: NavHostController) {
  @Composable
  operator fun invoke(entry: NavBackStackEntry) {
    FuelTrackerListScreen(navController = this@ItollAppItollAppClosure4x1x1x41.navController)
  }
}

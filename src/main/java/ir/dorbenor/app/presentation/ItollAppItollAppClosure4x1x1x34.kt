/*
 * Returns a destination body that captures the host controller and shows the car service list.
 * Nothing is read from the back stack entry.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.carServiceList.screen.CarServiceScreen

public fun ItollAppItollAppClosure4x1x1x34(
  navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = { it ->
    CarServiceScreen(navController = navController)
}

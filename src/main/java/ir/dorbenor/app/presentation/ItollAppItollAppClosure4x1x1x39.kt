/*
 * Returns a destination body for the service detail screen and passes the optional id argument as
 * serviceId. The safe calls give null when it is missing.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.carServiceDetail.screen.ServiceDetailScreen

public fun ItollAppItollAppClosure4x1x1x39(
  navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = { it ->
    ServiceDetailScreen(navController = navController, serviceId = it.arguments?.getString("id"))
}

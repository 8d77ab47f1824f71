/*
 * Returns a destination body that shows the add-service screen. The optional id string becomes
 * serviceId and is null when it is absent from the entry's arguments.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.addService.screen.AddServiceScreen

public fun ItollAppItollAppClosure4x1x1x37(
  navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = { it ->
    AddServiceScreen(navController = navController, serviceId = it.arguments?.getString("id"))
}

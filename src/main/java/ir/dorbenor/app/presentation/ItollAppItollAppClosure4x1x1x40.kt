/*
 * Composable destination body that shows the car service home screen; the back stack entry is
 * never read, so no route arguments reach that screen.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ir.dorbenor.carService.presentation.homeScreen.CarServiceHomeScreen

/**
 * Keeps the controller so the screen can still navigate by itself.
 */
class ItollAppItollAppClosure4x1x1x40(private val navController: NavHostController) {
  @Composable
  operator fun invoke(entry: NavBackStackEntry) {
    // Screen selection is ignored on this route
    CarServiceHomeScreen(navController = this@ItollAppItollAppClosure4x1x1x40.navController, navigate = { screen -> })
  }
}

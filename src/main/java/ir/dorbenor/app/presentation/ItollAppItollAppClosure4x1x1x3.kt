/*
 * Returns a composable lambda that captures the given host controller, shows the sign-up screen
 * and ignores the back stack entry.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.signup.presentation.screen.SignUpScreen

public fun ItollAppItollAppClosure4x1x1x3(
  navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = {
    SignUpScreen(navController = navController)
}

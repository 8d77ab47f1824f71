/*
 * Renders the clearance screen as a destination body and hands it the host controller. The back
 * stack entry is ignored because no arguments are read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.clearance.presenetation.screen.ClearanceScreen

public class ItollAppItollAppClosure4x1x1x27(
  private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    it: NavBackStackEntry,
  ) {
    ClearanceScreen(navController = navController)
  }
}

/*
 * Renders the police penalty screen as a destination body and hands it the host controller. The
 * back stack entry is ignored because no arguments are read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.policePenalty.presentation.screen.PolicePenaltyScreen

public class ItollAppItollAppClosure4x1x1x32(
  private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    it: NavBackStackEntry,
  ) {
    PolicePenaltyScreen(navController = navController)
  }
}

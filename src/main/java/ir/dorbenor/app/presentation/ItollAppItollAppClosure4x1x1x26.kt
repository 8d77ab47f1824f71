/*
 * Builds the body of the debts destination by passing the caller's navigation callbacks straight
 * through and reading three optional string arguments from the back stack entry.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.core.presentation.util.toList
import ir.dorbenor.debts.presentation.screen.DebtsScreen

public class ItollAppItollAppClosure4x1x1x26(
  private val navController: NavHostController,
  private val onNavigateToWebView: (String, String) -> Unit,
  private val onNavigateToScreen: (String) -> Unit,
  private val onBack: () -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    it: NavBackStackEntry,
  ) {
    DebtsScreen(
      navController = navController,
      onNavigateToWebView = onNavigateToWebView,
      onNavigateToScreen = onNavigateToScreen,
      onBack = onBack,
      filterTypes = it.arguments?.getString("filterTypes")?.toList(),
      carId = it.arguments?.getString("carId"),
      secret = it.arguments?.getString("secret"),
    )
  }
}

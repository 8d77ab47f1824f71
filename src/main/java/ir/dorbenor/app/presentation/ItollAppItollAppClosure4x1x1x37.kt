package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.addService.screen.AddServiceScreen

public class ItollAppItollAppClosure4x1x1x37(
  private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    it: NavBackStackEntry,
  ) {
    AddServiceScreen(navController = navController, id = it.arguments?.getString("id"))
  }
}

package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.carServiceDetail.screen.ServiceDetailScreen

public class ItollAppItollAppClosure4x1x1x39(
  private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    it: NavBackStackEntry,
  ) {
    ServiceDetailScreen(navController = navController, id = it.arguments?.getString("id"))
  }
}

package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.carService.presentation.carServiceList.screen.CarServiceScreen

public class ItollAppItollAppClosure4x1x1x34(
  private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    it: NavBackStackEntry,
  ) {
    CarServiceScreen(navController = navController)
  }
}

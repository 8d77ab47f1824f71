/*
 * Composable destination body for the home screen: it reads the payment result and friend
 * introduction arguments from the back stack entry and passes them to the home screen. The stored
 * controller and the four callbacks given at construction are passed along unchanged.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ir.dorbenor.home.presentation.screen.HomeScreen

class ItollAppItollAppClosure4x1x1x9(
  private val navController: NavHostController,
  private val onNavigateToScreen: (String)
  -> Unit,
  private val onNavigateToWebView: (String, String) -> Unit,
  private val onLaunchBrowser: (String) -> Unit,
  private val goToStoreAfterPaymentPressed: () -> Unit
) {
  @Composable
  operator fun invoke(entry: NavBackStackEntry) {
    // Neither value is required, so either can be null when the route or link leaves it out.
    val paymentResult = entry.arguments?.getString("paymentResult")
    val introductionFriends = entry.arguments?.getString("introductionFriends")
    // onLaunchBrowser is handed over under the parameter name onNavigateToBrowser.
    HomeScreen(navController = this@ItollAppItollAppClosure4x1x1x9.navController, paymentResult = paymentResult, introductionFriends = introductionFriends,
        onNavigateToScreen = this@ItollAppItollAppClosure4x1x1x9.onNavigateToScreen, onNavigateToWebView = this@ItollAppItollAppClosure4x1x1x9.onNavigateToWebView, onNavigateToBrowser = this@ItollAppItollAppClosure4x1x1x9.onLaunchBrowser,
        goToStoreAfterPaymentPressed = this@ItollAppItollAppClosure4x1x1x9.goToStoreAfterPaymentPressed)
  }
}

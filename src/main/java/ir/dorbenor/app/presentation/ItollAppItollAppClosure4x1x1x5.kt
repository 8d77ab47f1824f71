/*
 * Composable destination body that reads the phone number route argument and passes it, with the
 * stored controller, to the authentication screen.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ir.dorbenor.authentication.presentation.screen.AuthenticationScreen

class ItollAppItollAppClosure4x1x1x5(private val navController: NavHostController) {
  @Composable
  operator fun invoke(entry: NavBackStackEntry) {
    // The route must supply phoneNumber; if it is absent, the non-null assertion throws here.
    val phoneNumber = entry.arguments?.getString("phoneNumber")!!

    AuthenticationScreen(navController = this@ItollAppItollAppClosure4x1x1x5.navController, phoneNumber = phoneNumber)
  }
}

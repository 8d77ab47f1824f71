/*
 * Composable navigation destination that shows the walkthrough screen with the navigation
 * controller and ignores its back stack entry.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.walkThrough.presentation.screen.WalkThroughScreen

class WalkThroughRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        entry: NavBackStackEntry
    ) {
        WalkThroughScreen(navController = navController)
    }
}

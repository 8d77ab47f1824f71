/*
 * Composable navigation destination that shows the city selection screen with the navigation
 * controller; the back stack entry it receives is not read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.citySelection.presentation.screen.CitySelectionScreen

class CitySelectionRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        entry: NavBackStackEntry
    ) {
        CitySelectionScreen(navController = navController)
    }
}

/*
 * Composable navigation destination that shows the profile screen with the navigation controller;
 * the back stack entry it receives is not read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.profile.presentation.screen.ProfileScreen

class ProfileRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        entry: NavBackStackEntry
    ) {
        ProfileScreen(
            navController = navController
        )
    }
}

/*
 * Composable navigation destination for the splash screen; it holds no navigation controller and
 * only forwards the two string callbacks it was built with to SplashScreen.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ir.dorbenor.splash.presentation.screen.SplashScreen

class SplashScreenRoute(
    private val onNavigateToScreen: (String) -> Unit,
    private val onLaunchBrowser: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        entry: NavBackStackEntry
    ) {
        SplashScreen(
            launchBrowser = onLaunchBrowser,
            navigateToScreen = onNavigateToScreen
        )
    }
}

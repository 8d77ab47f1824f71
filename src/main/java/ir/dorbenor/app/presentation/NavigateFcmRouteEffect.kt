/*
 * Suspend callback that hands a route string and the stored navigation controller to
 * navigateBasedOnFcmMessageRoute.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavHostController

class NavigateFcmRouteEffect(
    private val navController: NavHostController
) : suspend (String) -> Unit {
    override suspend fun invoke(route: String) {
        navigateBasedOnFcmMessageRoute(navController, route)
    }
}

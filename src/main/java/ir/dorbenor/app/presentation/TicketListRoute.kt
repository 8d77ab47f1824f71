/*
 * Composable navigation destination that shows the ticket list screen with the navigation
 * controller; the back stack entry parameter is not read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.ticketing.presentation.ticketList.screen.TicketListScreen

class TicketListRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        entry: NavBackStackEntry
    ) {
        TicketListScreen(
            navController = navController
        )
    }
}

/*
 * Composable lambda that shows a SimpleTopBar whose back action calls navigateUp on the held
 * NavController, returning to the previous destination.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.widget.SimpleTopBar

class TicketListScreenTicketListContentClosure3x1x1(
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SimpleTopBar(
            onNavigateBack = { navController.navigateUp() },
        )
    }
}

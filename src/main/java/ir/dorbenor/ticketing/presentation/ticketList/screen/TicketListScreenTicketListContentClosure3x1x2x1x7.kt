/*
 * Composable lambda that places the new-ticket button inside a Column, centered horizontally; a
 * click asks the view model to toggle the new-ticket sheet.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel

class TicketListScreenTicketListContentClosure3x1x2x1x7(
    private val scope: ColumnScope,
    private val viewModel: TicketListViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // weight and align are ColumnScope extensions, so they must be built inside scope; weight
        // 0.2 gives the button a proportional share of leftover height, e.g. 20% beside a sibling
        // weighted 0.8.
        val width = scope.run {
            Modifier
                .weight(0.2f)
                .align(Alignment.CenterHorizontally)
        }

        NewTicketButtonContent(
            onNewTicketClicked = { viewModel.toggleNewTicketSheetVisibility() },
            modifier = width
        )
    }
}

/*
 * A suspend function object that, when launched as a coroutine body, sets the view model's
 * destination to null and leaves every other state field as it is.
 */
package ir.dorbenor.ticketing.presentation.ticketList.viewModel

import kotlinx.coroutines.CoroutineScope

class TicketListViewModelResetDestinationClosure(
    private val viewModel: TicketListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentUiState = viewModel.ticketUiState.value
        viewModel.ticketUiState.emit(
            currentUiState.copy(
                destination = null
            )
        )
    }
}

/*
 * Loads the next page of tickets into shared Compose state. It advances the page counter before
 * requesting that page and appends the returned data on success. On error it rolls the counter
 * back and records a message, so the next call asks for the same page again.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.runtime.MutableState
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel

class TicketListScreenTicketListContentInvokeLambda7InlinedCustomPaginationClosure3x1x2x1(
    private val lastPageFetched: MutableState<Int>,
    private val maxCount: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
    private val items: MutableState<List<TicketModel>>,
    private val viewModel: TicketListViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        lastPageFetched.value = lastPageFetched.value + 1

        when (val result = viewModel.fetchTickets(page = lastPageFetched.value)) {
            is DataResult.Success -> {
                val respo = result.value
                // The total is read only from the first page; e.g. page 1 reporting 45 sets
                // maxCount to 45.
                if (lastPageFetched.value == 1) maxCount.value = respo.meta!!.total
                errorMessage.value = null
                items.value = items.value + respo.data
            }

            is DataResult.Error -> {
                // Undoing the increment keeps lastPageFetched equal to the last page that actually
                // loaded.
                lastPageFetched.value = lastPageFetched.value - 1
                errorMessage.value = result.errorBody.message ?: "خطا در دریافت لیست!"
            }
        }
    }
}

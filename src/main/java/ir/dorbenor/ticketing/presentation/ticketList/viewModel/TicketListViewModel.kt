/*
 * Holds the ticket list screen's state in one MutableStateFlow and offers suspend calls to load a
 * page of tickets and to create a ticket. Loading rewrites each ticket's creation time as a
 * Persian short date and returns the result to the caller without writing the state. Posting
 * checks the title and then the message, and shows an alert on the first failure. On success it
 * hides the new-ticket sheet and sets a chat destination, which resetDestination later sets back
 * to null.
 */
package ir.dorbenor.ticketing.presentation.ticketList.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.util.CustomValidator
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.domain.repository.TicketsRepository

import java.text.SimpleDateFormat

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class TicketListViewModel @Inject constructor(
    val ticketsRepository: TicketsRepository,
    @Named("ticketTitle") val newTicketTitleValidator: CustomValidator,
    @Named("ticketMessage") val newTicketMessageValidator: CustomValidator,
    dataResultMapper: DataResultMapper,
    val showAlertUseCase: ShowAlertUseCase,
    @Named("ticketing") val simpleDateFormat: SimpleDateFormat,
    val calendarRepository: CalendarRepository,
) : ViewModel() {

    val ticketUiState = MutableStateFlow(TicketUiState())

    init {
        // The launch is needed because emit suspends, and it makes the list show Loading from
        // creation; fetchTickets never writes this flow, so the caller must replace that state.
        viewModelScope.launch {
            ticketUiState.emit(
                ticketUiState.value.copy(ticketListState = UiState.Loading)
            )
        }
    }

    suspend fun fetchTickets(page: Int): DataResult<ResponseModel<List<TicketModel>>> {
        // On error, the repository's error body is dropped and a default ApiErrorBody is returned
        // instead.
        return when (val dataResult = ticketsRepository.fetchTicketList(page)) {
            is DataResult.Error -> DataResult.Error(ApiErrorBody())
            is DataResult.Success -> {
                // An empty page is returned as the same object, with no date conversion.
                if (dataResult.value.data.isNotEmpty()) {
                    // Replace each ticket's creation date with its Persian short date
                    val updatedData = dataResult.value.data.map { model ->
                        val time = simpleDateFormat.parse(model.createdAt).time
                        // A clone is made for each ticket so that setting its time leaves the
                        // repository's calendar unchanged; the cast throws ClassCastException
                        // unless the injected repository is CalendarRepositoryImpl.
                        val persianCalendar = (calendarRepository as CalendarRepositoryImpl).persianCalendar.clone() as PersianCalendar
                        persianCalendar.timeInMillis = time
                        model.copy(createdAt = persianCalendar.persianShortDate)
                    }
                    // Only the data list is replaced, and copy keeps the other ResponseModel
                    // fields.
                    DataResult.Success(dataResult.value.copy(data = updatedData))
                } else dataResult
            }
        }
    }

    suspend fun postNewTicket(model: NewTicketModel) {
        // Both validators run before either result is checked.
        val (isTitleInvalid, titleErrorMsg) = newTicketTitleValidator(model.title)
        val (isMessageInvalid, messageErrorMsg) = newTicketMessageValidator(model.message)
        // The title is checked first, so if both fields are invalid only the title message is
        // shown, and nothing is sent.
        if (isTitleInvalid) {
            showAlert(titleErrorMsg as String)
            return
        }
        if (isMessageInvalid) {
            showAlert(messageErrorMsg as String)
            return
        }
        val dataResult = ticketsRepository.sendNewTicket(
            newTicketModel = NewTicketModel(model.title, model.message)
        )
        when (dataResult) {
            is DataResult.Success -> {
                val currentState = ticketUiState.value
                ticketUiState.emit(
                    currentState.copy(
                        isNewTicketSheetVisible = false,
                        destination = "TicketingChatScreen/${dataResult.value.data.id}/${Uri.encode(dataResult.value.data.title)}"
                    )

                )
            }

            is DataResult.Error -> {
                val currentState = ticketUiState.value
                // A failed post also sets the list state to Empty before the alert is shown.
                ticketUiState.emit(
                    currentState.copy(
                        ticketListState = UiState.Empty
                    )
                )
                // The alert uses message if present, then errorMessage, then a fixed fallback
                // text.
                showAlert(
                    dataResult.errorBody.message
                        ?: dataResult.errorBody.errorMessage
                        ?: "خطا در نمایش لیست تیکت ها"
                )
            }
        }
    }

    fun showAlert(message: String) {
        // Every alert raised here uses the same type and stays for 3500 ms.
        val alertModel = AlertModel(message = message, type = 2)
        showAlertUseCase.alertHandler.showAlertWithDuration(
            model = alertModel,
            durationInMillis = 3500
        )
    }

    fun resetDestination() {
        viewModelScope.launch(block = TicketListViewModelResetDestinationClosure(this))
    }

    fun toggleNewTicketSheetVisibility() {
        viewModelScope.launch {
            // This flips the flag: false becomes true, and true becomes false.
            ticketUiState.emit(
                ticketUiState.value.copy(isNewTicketSheetVisible = ticketUiState.value.isNewTicketSheetVisible.not())
            )
        }
    }

}

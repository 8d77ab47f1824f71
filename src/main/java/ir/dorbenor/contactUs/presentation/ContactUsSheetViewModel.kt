/*
 * Loads contact-us info as soon as the view model is created and exposes it as a StateFlow of
 * ContactUsUiState. Each fetch first publishes Loading, then runs the repository's fetch block on
 * the repository's ioDispatcher. It then maps the DataResult to Success, Error or Empty. Every
 * update goes through setContactUsUiState, which copies the current state with a new info value.
 */
package ir.dorbenor.contactUs.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImpl
import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImplFetchContactUsInfoClosure2
import ir.dorbenor.contactUs.domain.repository.ContactUsRepository
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class ContactUsSheetViewModel @Inject constructor(

    val contactUsRepository: ContactUsRepository,
    val dataResultMapper: DataResultMapper,
): ViewModel() {
    private val _uiState = MutableStateFlow(ContactUsUiState())

    val uiState: StateFlow<ContactUsUiState> = _uiState

    init {
        fetchContactUsInfo()
    }

    /**
     * Copies rather than replaces the state, so that other fields of ContactUsUiState are kept
     * through the update.
     */
    internal suspend fun setContactUsUiState(info: UiState<Map<String, Any>, ApiErrorBody>) {
        _uiState.emit(_uiState.value.copy(info = info))
    }

    fun fetchContactUsInfo(): Job = viewModelScope.launch {
        setContactUsUiState(UiState.Loading)

        // The cast requires the injected repository to be ContactUsUsRepositoryImpl, because its
        // ioDispatcher is read directly.
        val repository = contactUsRepository as ContactUsUsRepositoryImpl
        val result = withContext(
            repository.ioDispatcher,
            ContactUsUsRepositoryImplFetchContactUsInfoClosure2(repository)
        )

        setContactUsUiState(
            when (result) {
                is DataResult.Success -> UiState.Success(result.value)
                is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
                // A null result is shown as Empty, the same value the state starts with.
                null -> UiState.Empty
            }
        )
    }
}

/*
 * Watches the server error stream for unauthorized errors, then wipes local app data and reports
 * the error to the UI state. The flow is debounced, deduplicated and stripped of nulls before
 * collection.
 */
package ir.dorbenor.app.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class DorbenorAppViewModelObserverUnAuthorizedServerErrorClosure(
    private val viewModel: DorbenorAppViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only an error followed by one second without a newer one passes. Because
        // distinctUntilChanged runs before filterNotNull, the sequence A, null, A yields A twice.
        viewModel.serverErrorRepository.errorsFlow
            .debounce(1000L)
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { error ->
                // On an unauthorized error, wipe the local app data and expose the error to the UI
                if (error.first) {
                    // The reset runs in its own coroutine, so a newer error cancelling this
                    // collectLatest block cannot stop it, and the UI emit below does not wait for
                    // it.
                    viewModel.viewModelScope.launch {
                        viewModel.resetAppData()
                    }
                    // The first element of the error pair decides the unauthorized case; the
                    // second is passed through to the UI unchanged.
                    viewModel.uiState.emit(viewModel.uiState.value.copy(unAuthorizedError = Pair(true, error.second)))
                }
            }
    }
}

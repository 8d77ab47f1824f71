/*
 * Turns HTTP responses into a shared error state: a 401 sets the flow to (true, "Signup"), and
 * resetErrorsFlow clears it back to null.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.repository.ServerErrorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.Response
import javax.inject.Inject

internal class ServerErrorRepositoryImpl @Inject constructor(
    private val coroutineScope: CoroutineScope,
) : ServerErrorRepository {
    private val _errorsFlow = MutableStateFlow<Pair<Boolean, String>?>(null)

    override val errorsFlow: StateFlow<Pair<Boolean, String>?>
        get() = _errorsFlow

    override fun sendResponse(response: Response) {
        // Unauthorized: signal that the app should navigate to the signup screen
        if (response.code == 401) {
            // Launched in the injected scope so sendResponse can stay non-suspending.
            coroutineScope.launch {
                _errorsFlow.emit(value = Pair(true, "Signup"))
            }
        }
    }

    override fun resetErrorsFlow() {
        // Clearing is needed because a second identical pair would not notify collectors again.
        _errorsFlow.value = null
    }
}

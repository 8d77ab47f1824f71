/*
 * Takes OkHttp responses and publishes errors as a nullable flag-and-message pair until it is
 * reset.
 */
package ir.dorbenor.core.domain.repository

import kotlinx.coroutines.flow.StateFlow
import okhttp3.Response

interface ServerErrorRepository {
    val errorsFlow: StateFlow<Pair<Boolean, String>?>
    fun sendResponse(response: Response)
    fun resetErrorsFlow()
}

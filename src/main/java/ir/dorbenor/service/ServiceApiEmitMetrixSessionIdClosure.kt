package ir.dorbenor.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * StateFlow conflates equal values, so re-emitting the current session id notifies no collector.
 */
class ServiceApiEmitMetrixSessionIdClosure(
    private val value: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The public flow is exposed read-only; its backing instance is mutable.
        (ServiceApi.metrixSessionId as MutableStateFlow<String?>).emit(value)
    }
}

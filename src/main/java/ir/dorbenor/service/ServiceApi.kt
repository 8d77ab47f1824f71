/*
 * Holds process-wide nullable string state flows, all starting at null, and sets three of them by
 * launching emit blocks on a shared IO scope.
 */
package ir.dorbenor.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object ServiceApi {
    /**
     * Launches run concurrently on IO threads, so two quick emits may land out of order.
     */
    val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)

    val fcmToken: StateFlow<String?> = MutableStateFlow(null)

    val metrixUserId: StateFlow<String?> = MutableStateFlow(null)

    val metrixSessionId: StateFlow<String?> = MutableStateFlow(null)

    val metrixSessionNumber: StateFlow<String?> = MutableStateFlow(null)

    /**
     * Returns before the value is set.
     */
    fun emitMetrixSessionId(value: String) {
        coroutineScope.launch(block = ServiceApiEmitMetrixSessionIdClosure(value))
    }

    fun emitMetrixSessionNumber(value: String) {
        coroutineScope.launch(block = ServiceApiEmitMetrixSessionNumberClosure(value))
    }

    fun emitMetrixUserId(value: String) {
        coroutineScope.launch(block = ServiceApiEmitMetrixUserIdClosure(value))
    }
}

/*
 * Acts as a failure handler for a String? flow, shaped like the block that Flow.catch takes: it
 * gets the collector and the thrown error.
 */
package ir.dorbenor.core.data

import ir.dorbenor.core.domain.ApiErrorBody
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerCurrentCarIdClosure2 : suspend (FlowCollector<String?>, Throwable) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<String?>,
        p2: Throwable,
    ) {
        // The error body is only constructed here, and nothing is sent to p1.
        ApiErrorBody(message = "خطای حافظه")
    }
}

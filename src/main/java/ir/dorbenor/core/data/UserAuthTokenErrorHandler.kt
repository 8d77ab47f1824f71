package ir.dorbenor.core.data

import ir.dorbenor.core.domain.ApiErrorBody

import kotlinx.coroutines.flow.FlowCollector

/**
 * Matches the Flow.catch action shape, so collectors see completion without a token instead of the
 * exception.
 */
class UserAuthTokenErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {

    // The error is swallowed; nothing is emitted to the collector.
    override suspend operator fun invoke(
        collector: FlowCollector<String?>,
        cause: Throwable
    ) {
        ApiErrorBody(
            message = "خطای حافظه"
        )
    }
}

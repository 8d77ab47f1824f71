/*
 * Logs a debts-view event on every service in model.analyticsService.services, one after another;
 * the given scope is not used.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.service.analytics.AnalyticsEvents
import kotlinx.coroutines.CoroutineScope

class DebtsViewModelLogDebtsViewClosure(
    private val model: DebtsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.analyticsService.services.forEach(AnalyticsEvents::logDebtsView)
    }
}

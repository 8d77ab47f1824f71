/*
 * Turns an ApiErrorBody into a DebtError by casting the stored receiver to DebtsViewModel and
 * delegating to its apiErrorConverter; the cast throws unless receiver is one.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.debts.data.dataSource.remote.DebtError


class DebtsViewModelOnFetchDebtFailureInfoClosure(
    private val receiver: Any?
) : (ApiErrorBody) -> DebtError {
    override fun invoke(body: ApiErrorBody): DebtError {
        return (receiver as DebtsViewModel).apiErrorConverter(
            body
        )
    }
}

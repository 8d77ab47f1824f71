/*
 * Marks every known debt as loading and clears invoices, then starts one fetch per debt in the
 * first car's info, keeping only filtered types when a filter is set. Each fetch's flow is
 * collected by DebtsViewModelFetchDebtsClosure1x1x1x1. On reload, the swipe-to-refresh indicator
 * is shown first and hidden one second after the fetches are launched.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.debts.presentation.model.DebtState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DebtsViewModelFetchDebtsClosure(
    private val isReloading: Boolean,
    private val model: DebtsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            if (isReloading) {
                setSwipeToRefreshVisible(true)
            }
            // Keys and debt types are kept; only the states reset to Loading and the invoice sets
            // are emptied.
            _uiState.emit(
                _uiState.value.copy(
                    debtsMap = _uiState.value.debtsMap.mapValues {
                        DebtState(
                            it.value.type,
                            UiState.Loading,
                        )
                    },
                    invoicesMap = _uiState.value.invoicesMap.mapValues { emptySet() },
                ),
            )
            val debts = _uiState.value.carsInfo.first?.debts
            debts?.forEach { debt ->
                // Without a filter every debt is fetched, otherwise only the filtered types
                if (getFilterTypes().isNullOrEmpty() || getFilterTypes()!!.contains(debt.type)) {
                    // Fetches run in parallel in the given scope, and invoke does not wait for
                    // them.
                    scope.launch {
                        debtsRepository.fetchDebt(
                            carId = _uiState.value.carsInfo.first!!.id!!,
                            type = debt.type,
                            policeSecret = savedStateHandle.get<String?>("secret")
                                ?.takeIf { it.isNotEmpty() && debt.type == "POLICE_PENALTY" }
                                ?.let { savedStateHandle.get<String?>("secret") },
                        )
                            .collectLatest(DebtsViewModelFetchDebtsClosure1x1x1x1(model, debt))
                    }
                }
            }
            if (isReloading) {
                delay(1000)
                setSwipeToRefreshVisible(false)
            }
        }
    }
}

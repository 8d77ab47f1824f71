/*
 * Wraps a DebtsUiState flow so each upstream state is re-emitted with every debt's priceToPay and
 * the state's totalPriceToPay derived through DebtsViewModel.calculateDebtPriceToPay from that
 * state's invoicesMap. Nothing runs until collect is called, and each upstream value yields
 * exactly one downstream value.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DebtsViewModelSpecialInlinedMapClosure(
    private val flow: Flow<DebtsUiState>,
    private val model: DebtsViewModel
) : Flow<DebtsUiState> {
    override suspend fun collect(collector: FlowCollector<DebtsUiState>) {
        // Recomputes each debt's payable price and the total on every emitted state
        flow.collect(object : FlowCollector<DebtsUiState> {
            override suspend fun emit(value: DebtsUiState) {
                val uiStateValue: DebtsUiState = value
                // The total is an Int sum over all debts, so an empty debtsMap gives 0, and debts
                // priced 30 and 70 give 100.
                val payablePrice: Int = uiStateValue.debtsMap.values.sumOf { debt ->
                    model.calculateDebtPriceToPay(
                        debt,
                        uiStateValue
                            .invoicesMap
                    )
                }
                // Keys stay the same and only priceToPay changes, computed from the same debt and
                // invoicesMap that fed the total above.
                val mapDebtsMap =
                    uiStateValue.debtsMap.mapValues { entry ->
                        entry.value.copy(
                            priceToPay = model
                                .calculateDebtPriceToPay(
                                    entry
                                        .value, uiStateValue
                                        .invoicesMap
                                )
                        )
                    }
                val news: DebtsUiState = uiStateValue.copy(
                    debtsMap = mapDebtsMap,
                    totalPriceToPay = payablePrice
                )

                collector.emit(news)
            }
        })
    }
}

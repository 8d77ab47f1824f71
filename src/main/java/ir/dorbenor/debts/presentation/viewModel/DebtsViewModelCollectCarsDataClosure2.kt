package ir.dorbenor.debts.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.debts.presentation.model.DebtState
import kotlinx.coroutines.launch

// Resets the debts state for the collected cars and then starts fetching the debts
class DebtsViewModelCollectCarsDataClosure2(
    private val viewModel: DebtsViewModel,
) : suspend (Pair<Car?, DataResult<List<Car>>?>) -> Unit {

    /**
     * Every call rebuilds both maps from scratch, so debt types from an earlier car list are
     * dropped, not merged.
     */
    override suspend fun invoke(data: Pair<Car?, DataResult<List<Car>>?>) {
        // Keyed by debt type. Cars that share a type collapse into one entry, so each type is
        // fetched and shown once.
        val initialDebtsMap = mutableMapOf<String, DebtState>()
        val initialSelectedInvoicesMap = mutableMapOf<String, Set<String>>()

        // Extract unique debt types from all cars if car list is available
        when (val carList = data.second) {
            is DataResult.Success -> {
                // Only a successful car list seeds the maps. On any other result both maps stay
                // empty, and the later debt updates find no keys to change.
                carList.value.forEach { car ->
                    val updatedCar = viewModel.updateCarDebtsListWithPolicePenalty(car)
                    // A null updated car, or one with no debts, adds nothing.
                    updatedCar?.debts?.forEach { debt ->
                        initialDebtsMap[debt.type] = DebtState(type = debt.type)
                        initialSelectedInvoicesMap[debt.type] = emptySet()
                    }
                }
            }
            else -> {}
        }

        // Update the ui state with the initialized debts map and the first car
        viewModel._uiState.emit(viewModel._uiState.value.copy(
            carsInfo = data.copy(first = viewModel.updateCarDebtsListWithPolicePenalty(data.first)),
            debtsMap = initialDebtsMap,
            invoicesMap = initialSelectedInvoicesMap
        ))

        // Fetch the debts from the io dispatcher
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            // Launched only after the reset state is emitted, so the fetch updates the new maps
            // rather than the previous ones.
            viewModel.viewModelScope.launch(block = DebtsViewModelFetchDebtsClosure(false, viewModel))
        }
    }
}

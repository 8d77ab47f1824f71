/*
 * Expands a car select item: instances act as (Int?) -> Unit callbacks that append a new car id to
 * the expanded list and pass the copied state to onExpandCarSelectItemJob.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.onExpandCarSelectItemJob
import kotlinx.coroutines.launch

class ExpandCarSelectItem(
    private val homeViewModel: HomeViewModel,
) : Function1<Int?, Unit> {
    override fun invoke(carId: Int?) {
        // Null ids and ids that are already expanded are skipped: with [3] expanded, id 5 gives
        // [3, 5] and id 3 does nothing.
        carId?.takeUnless { id -> id in homeViewModel.uiState.value.expandedCarSelectItems }
            ?.also { id ->
                val newExpandedItems = homeViewModel.uiState.value.expandedCarSelectItems.toMutableList().apply {
                    add(id)
                }
                val newState = homeViewModel.uiState.value.copy(
                    expandedCarSelectItems = newExpandedItems
                )
                homeViewModel.viewModelScope.launch {
                    onExpandCarSelectItemJob(homeViewModel, newState)
                }
            }
    }

}

/*
 * Removes one car-select item's id from the expanded list in the current UI state and hands the
 * resulting state copy to the view model.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class CollapseCarSelectItemAction(private val homeViewModel: HomeViewModel) : (Int?) -> Unit {
        override fun invoke(id: Int?) {
            // Null ids and ids that are not currently expanded are ignored, so no new state is
            // sent for them.
            if (id != null && homeViewModel.uiState.value.expandedCarSelectItems.contains(id)) {
                // The list is copied before removal so the state object currently held stays
                // unchanged.
                val expandedCarSelectItems = homeViewModel.uiState.value.expandedCarSelectItems.toMutableList()
                expandedCarSelectItems.remove(id)

                val newUiState = homeViewModel.uiState.value.copy(
                    expandedCarSelectItems = expandedCarSelectItems
                )

                homeViewModel.onCollapseCarSelectItem(newUiState)
            }
        }
    }

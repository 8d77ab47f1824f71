/*
 * Reports whether a car item is expanded by looking up its id in the current state's expanded
 * items. A null id always gives false.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class IsCarExpandedAction(private val homeViewModel: HomeViewModel) :
  (Int?) -> Boolean {
  override operator fun invoke(itemId: Int?) = itemId != null && itemId in homeViewModel.uiState.value.expandedCarSelectItems
}

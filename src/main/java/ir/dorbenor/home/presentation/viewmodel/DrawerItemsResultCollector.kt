/*
 * Applies each successful drawer-items result from a collected flow to the view model's UI state,
 * wrapping the value in UiState.Success.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.home.domain.entity.DrawerItemsResponse

class DrawerItemsResultCollector(
    private val viewModel: HomeViewModel,
) : suspend (DataResult<DrawerItemsResponse>) -> Unit {
    override suspend fun invoke(result: DataResult<DrawerItemsResponse>) {
        // Only successful results update the UI state; errors are ignored.
        if (result !is DataResult.Success) return
        val drawerItems = UiState.Success(result.value)
        // Copies the current state so that only drawerItems changes and every other field keeps
        // its value.
        viewModel.uiState.emit(viewModel.uiState.value.copy(drawerItems = drawerItems))
    }
}

/*
 * Coroutine body for setCarSelectionSheetVisibility that writes the captured flag into the view
 * model's uiState.
 */
package ir.dorbenor.carService.presentation.homeScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CarHomeServiceViewModelSetCarSelectionSheetVisibilityClosure(
    private val model: CarHomeServiceViewModel,
    private val value: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The copy changes only the sheet flag, leaving the other fields as they are.
        model.uiState.update { it.copy(isCarSelectionSheetVisible = value) }
    }
}

package ir.dorbenor.carService.presentation.homeScreen

import kotlinx.coroutines.CoroutineScope

class CarHomeServiceViewModelSetCarSelectionSheetVisibilityClosure(
    private val model: CarHomeServiceViewModel,
    private val value: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = model.uiState.value.copy(isCarSelectionSheetVisible = value)
        model.uiState.emit(uiState)
    }
}

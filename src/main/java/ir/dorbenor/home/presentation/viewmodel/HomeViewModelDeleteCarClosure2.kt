/*
 * Callback taking a message string: in one view-model coroutine it closes the delete-car sheet,
 * then shows the message as a 3500 ms alert.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import kotlinx.coroutines.launch

class HomeViewModelDeleteCarClosure2(
    private val model: HomeViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        model.viewModelScope.launch {
            // Only the pair's second value is set to false; its first value is kept.
            model.uiState.emit(model.uiState.value.copy(
                isDeleteCarSheetVisible = model.uiState.value.isDeleteCarSheetVisible.copy(
                    second = false
                )
            ))
            model.showAlertUseCase.alertHandler.showAlertWithDuration(
                AlertModel(it),
                3500L
            )
        }
    }

}

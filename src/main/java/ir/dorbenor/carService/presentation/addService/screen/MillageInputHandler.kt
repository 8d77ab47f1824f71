/*
 * Parses raw mileage text into the view model's service model, wraps the result in a Success ui
 * state, and launches the view model's set-mileage closure with that state.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModelSetMillageClosure
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.launch
import java.util.regex.Pattern

private data class MillageInputHandler(private val viewModel: AddServiceViewModel) :
    (String) -> Unit {
    override fun invoke(input: String) {
        val uiState = viewModel.uiState.value
        (uiState.currentService.value?.copy(
            mileage = if (input.isNotEmpty()) {
                // Commas are stripped, then every remaining non-digit is removed. For example
                // "12,500 km" becomes "12500", which gives 12500. Text with no digits, or a number
                // too big for Int, gives null.
                val responseWithoutCurrency = input.replace(",", "")
                val realNumbers = Pattern.compile("[^0-9]").matcher(responseWithoutCurrency)
                    .replaceAll("")
                realNumbers.toIntOrNull()
            } else null
        )?.let { model ->
            uiState.copy(
                currentService = UiState.Success(
                    model
                )
            )
        } ?: run {
            // When there is no current service value, a new model is built that holds only the
            // mileage. Here the same non-digit filter also removes the commas, so empty input
            // again gives null.
            val model = CarServiceModel(
                mileage = Pattern.compile("[^0-9]").matcher(input).replaceAll("").toIntOrNull()
            )
            uiState.copy(currentService = UiState.Success(model))
        }).also { state ->
            viewModel.viewModelScope.launch(block = AddServiceViewModelSetMillageClosure(viewModel, state))
        }
    }
}

/*
 * Maps one auto-pay data result to a UI state and writes it into the view model's state, changing
 * only the autoPayInformation field.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation

class AutoPayResultUpdater(private val viewModel: HomeViewModel) 
{
	suspend operator fun invoke(result: DataResult<AutoPayInformation>?) 
	{
		val state: UiState<AutoPayInformation, ApiErrorBody> = when (result) {
			is DataResult.Success -> UiState.Success(result.value)
			is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
			// A null result, such as the state flow's initial value, becomes Empty.
			null -> UiState.Empty
		}
		// Copying the current state keeps every other field as it is.
		viewModel.uiState.emit(
			viewModel.uiState.value.copy(
				autoPayInformation = state
			)
		)
	}
}

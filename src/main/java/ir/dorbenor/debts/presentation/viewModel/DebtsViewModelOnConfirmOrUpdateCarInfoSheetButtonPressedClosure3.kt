/*
 * Hands an API error body to the model's showAlertUseCase, which shows it through apiErrorAlert.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody

class DebtsViewModelOnConfirmOrUpdateCarInfoSheetButtonPressedClosure3(
    private val model: DebtsViewModel,
) : suspend (ApiErrorBody) -> Unit {

    override suspend fun invoke(body: ApiErrorBody) {
        model.showAlertUseCase.apiErrorAlert(body)
    }
}

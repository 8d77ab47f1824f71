/*
 * Loads the inquiry price and payment gateway into inquiryConstant, with loading and error flags
 * set around the repository call.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse

internal suspend fun PolicePenaltyViewModel.fetchPolicePenaltyConstant() {
    // Shows loading and clears any earlier error before the suspending call.
    updateInitialState(isLoading = true, hasError = false)
    val result = ppRepository.fetchPolicePenaltyConstants()
    when (result) {
        is DataResult.Success -> {
            // The Success value is expected to be a PolicePenaltyConstantResponse.
            val data = (result.value as PolicePenaltyConstantResponse).data
            uiState.emit(
                uiState.value.copy(
                    inquiryConstant = uiState.value.inquiryConstant.copy(
                        inquiryPrice = data.price,
                        ipgGetaway = data.gateway
                    )
                )
            )
            // Loading ends only after the constants are stored.
            updateInitialState(isLoading = false, hasError = false)
        }

        is DataResult.Error -> updateInitialState(isLoading = false, hasError = true)
    }
}

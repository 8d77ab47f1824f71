/*
 * Keeps the profile field of the wallet UI state in step with the repository's profile flow,
 * mapping each data result to a UI state.
 */
package ir.dorbenor.wallet.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WalletViewModelObserverProfileClosure(
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // invoke stays suspended while the flow is active, and a newer result cancels handling of
        // the previous one if it is still running.
        viewModel.profileRepository.getProfileFlow()
            .collectLatest { result ->
                viewModel.walletUiState.emit(
                    viewModel.walletUiState.value.copy(
                        profile = when (result) {

                            is DataResult.Success -> UiState.Success(result.value)
                            // Error bodies are cast directly when compatible, otherwise converted
                            is DataResult.Error ->
                                if (WalletError::class.java.isAssignableFrom(ApiErrorBody::class.java)) {
                                    // Both classes are fixed, so every error takes the same
                                    // branch, and this one only when ApiErrorBody is WalletError
                                    // or a subtype.
                                    UiState.Error(result.errorBody as WalletError)
                                } else {
                                    UiState.Error(
                                        viewModel.apiErrorConvertor(
                                            result.errorBody

                                        )
                                    )
                                }

                            // A null result maps to the empty state.
                            null -> UiState.Empty
                        }
                    )
                )
            }

    }
}

/*
 * Lowers the wallet UI state's current amount by a fixed value, stopping at zero, and emits the
 * result as a copy of the view model's wallet state.
 */
package ir.dorbenor.wallet.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class WalletViewModelDecreaseAmountClosure(
    private val viewModel: WalletViewModel,
    private val amountToDecrease: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The amount never goes below zero
        if (viewModel.walletUiState.value.currentAmount - amountToDecrease < 0) {
            viewModel.walletUiState.emit(
                viewModel.walletUiState.value.copy(
                    currentAmount = 0
                )
            )
        } else {
            viewModel.walletUiState.emit(
                viewModel.walletUiState.value.copy(
                    currentAmount = viewModel.walletUiState.value.currentAmount - amountToDecrease
                )
            )
        }

    }
}

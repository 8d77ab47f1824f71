package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Marks the enable-auto-pay hint dialog as seen.
 *
 * Launches a coroutine on the view model scope that updates [HomeViewModel.uiState] and persists the
 * current timestamp in the app repository.
 */
class HomeViewModelShowEnableAutoPayHintDialogIfNeededClosure2(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // invoke returns once this is launched, so the work runs on viewModelScope and outlives
        // cancellation of the passed scope.
        viewModel.viewModelScope.launch {
            viewModel.uiState.emit(
                viewModel.uiState.value.copy(
                    userHasSeenEnableAutoPayDialog = true,
                ),
            )

            // Epoch milliseconds from the device clock.
            val currentTimeStamp = Calendar.getInstance().timeInMillis
            viewModel.appRepository.setLastTimeUserHasSeenEnableAutoPayDialog(currentTimeStamp)
        }
    }
}

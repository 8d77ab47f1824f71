/*
 * Applies a successful profile: tags analytics with its user ID, stores it in the UI state, then
 * launches addUserInfoToDataDog.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import kotlinx.coroutines.launch

class ProfileDataHandler(
    private val viewModel: HomeViewModel,
) {
    // Only successful results reach this point, the upstream flow filters the rest
    suspend fun handle(result: DataResult<Profile>) {
        // The cast throws on any other result, so callers must pass only successes.
        val success = result as DataResult.Success<Profile>
        viewModel.analyticsService.setUserId(success.value.userId)
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                profile = success.value,
            ),
        )
        // Launched on the IO dispatcher, so handle returns without waiting for it.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.addUserInfoToDataDog()
        }
    }
}

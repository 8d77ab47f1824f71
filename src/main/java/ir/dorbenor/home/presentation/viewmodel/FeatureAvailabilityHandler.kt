package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import kotlinx.coroutines.launch

class FeatureAvailabilityHandler(
    private val viewModel: HomeViewModel,
) {
    // result is null until the state flow receives its first value
    suspend fun handle(result: DataResult<FeatureAvailability>?) {
        if (result is DataResult.Success) {
            val availability = result.value
            if (availability.freewayAutoPay || availability.tehranAutoPay) {
                // Launched separately so handle returns without waiting for it; every Success with
                // either auto-pay flag set starts another launch.
                viewModel.viewModelScope.launch { viewModel.observeAutoPayInformation() }
            }
            // manual_modification: the server lets this user change the flags on the device
            if (availability.manualModification && !viewModel.uiState.value.isFeatureAvailabilityModificationSheetVisible) {
                // Toggled only while hidden, so a repeated Success does not flip an open sheet
                // closed.
                viewModel.toggleFeatureAvailabilityModificationSheet()
            }
        }
    }
}

/*
 * Mirrors the car repository's car info into the UI state and prefills the national code and
 * mobile inputs from the selected car. The flow is turned into a StateFlow that starts at null,
 * the nulls are dropped, and each value is handled with collectLatest, so a newer value cancels
 * work still running for an older one. Because a StateFlow never completes, this call does not
 * return while its coroutine is active.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

internal suspend fun PolicePenaltyViewModel.collectCarsData() {
    carRepository.carsInfoFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            initialValue = null
        )
        .filterNotNull()
        .collectLatest { carInfo ->
            if (carInfo.first == null || carInfo.second !is DataResult.Success<*>)
                // Values with no car, or whose second part is not a Success, leave the UI state
                // untouched.
                return@collectLatest
            uiState.emit(
                uiState.value.copy(carsInfo = carInfo)
            )
            // A missing code or mobile becomes an empty string, and that string is still run
            // through the validator.
            val nationCode = (carInfo.first as Car?)?.nationalCode ?: ""
            val mobile = (carInfo.first as Car?)?.owner_mobile ?: ""
            updateInputStatus(
                nationalCode = nationCode,
                nationalCodeValid = nationCode.isNationalCodeValid(),
                mobile = mobile,
                phoneValid = mobile.isPhoneValid()
            )
        }
}

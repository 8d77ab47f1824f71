/*
 * Counts the OTP sheet timer down by one each second while the sheet is visible.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import kotlinx.coroutines.delay

private suspend fun PolicePenaltyViewModel.otpSheetCounterDownStart() {
    // The loop checks both conditions again on every pass. Starting from 3, it emits 2 at once,
    // then 1 and 0 a second apart, and ends after the last delay.
    while (uiState.value.otpSheetState.currentCounterValue > 0 && uiState.value.otpSheetState.isOtpSheetVisible) {
        uiState.emit(
            uiState.value.copy(
                otpSheetState = uiState.value.otpSheetState.copy(
                    currentCounterValue = uiState.value.otpSheetState.currentCounterValue - 1
                )
            )
        )
        delay(1000L)
    }
}

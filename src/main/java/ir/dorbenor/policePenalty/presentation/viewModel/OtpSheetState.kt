/*
 * Tracks OTP sheet visibility plus a counter value that starts at 59.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

data class OtpSheetState(
    val isOtpSheetVisible: Boolean = false,
    val currentCounterValue: Int = 59
)

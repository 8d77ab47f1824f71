/*
 * Validates a one-time code, invoking exactly one of two suspending callbacks instead of returning
 * a result.
 */
package ir.dorbenor.authentication.domain.usecase

import javax.inject.Inject

class OtpCodeValidator @Inject constructor() {

	// A valid code is exactly five digits long.
	suspend operator fun invoke(
		otp : String,
		onValidOtp : suspend () -> Unit,
		onInvalidOtp : suspend () -> Unit,
	) {
		if (otp.length == 5) {
			for (char in otp) {
				// Any Unicode digit passes, Persian digits included.
				if (!char.isDigit()) {
					onInvalidOtp()
					return
				}
			}
			onValidOtp()
		} else {
			onInvalidOtp()
		}
	}
}

/*
 * Value-change callback that passes each new IBAN text unchanged to the view model's setIban, with
 * no filtering or trimming.
 */
package ir.dorbenor.profile.presentation.screen

import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

class ProfileScreenProfileScreenClosure3x2x1x1x6x5(
    private val profileViewModel: ProfileViewModel,
) : Function1<String, Unit> {
    override fun invoke(ibanDigits: String) {
        profileViewModel.setIban(ibanDigits)
    }
}

/*
 * Text-change handler that launches ProfileViewModelSetNationalCodeClosure with the new value in
 * viewModelScope, so each change starts its own coroutine, which is cancelled if the view model is
 * cleared.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModelSetNationalCodeClosure
import kotlinx.coroutines.launch

class ProfileScreenProfileScreenClosure3x2x1x1x5x6(private val profileViewModel: ProfileViewModel) : (String) -> Unit
{
    override fun invoke(value: String)
    {
        profileViewModel.viewModelScope.launch(block = ProfileViewModelSetNationalCodeClosure(profileViewModel, value))
    }
}

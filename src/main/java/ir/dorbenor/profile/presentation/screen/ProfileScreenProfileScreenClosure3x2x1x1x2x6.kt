package ir.dorbenor.profile.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModelSetLastNameClosure
import kotlinx.coroutines.launch

/**
 * Lambda for last name change handling.
 *
 * @property profileViewModel ViewModel for updating last name.
 */
class ProfileScreenProfileScreenClosure3x2x1x1x2x6(
    private val profileViewModel: ProfileViewModel,
) : (String) -> Unit {
    override fun invoke(newLastName: String) {
        // Launched in viewModelScope so the update outlives this field leaving composition. Each
        // keystroke starts a separate coroutine, and none is awaited.
        profileViewModel.viewModelScope.launch(
            block = ProfileViewModelSetLastNameClosure(profileViewModel, newLastName),
        )
    }
}

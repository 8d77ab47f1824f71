package ir.dorbenor.signup.presentation.viewModel

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/** Navigates to the pending destination and then clears it from the UI state. */
class SignUpViewModelNavigateToDestinationClosure(
    private val navController: NavController,
    private val viewModel: SignUpViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Requires a pending destination, since !! throws when none is set. Clearing it afterwards
        // makes each destination navigate once.
        navController.navigate(viewModel.uiState.value.navigationDestination!!)
        viewModel.uiState.emit(viewModel.uiState.value.copy(navigationDestination = null))
    }
}

/*
 * Holds the walkthrough UI state in a state flow and fills its authentication flag on request by
 * launching the fetch closure in viewModelScope, so the work is cancelled when the view model is
 * cleared.
 */
package ir.dorbenor.walkThrough.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WalkThroughViewModel @Inject constructor(
    val authRepository: AuthRepository,
) : ViewModel() {

    val uiState = MutableStateFlow(WalkThroughUiState())

    fun fetchUserAuthenticationStatus() {
        viewModelScope.launch(block = WalkThroughViewModelFetchUserAuthenticationStatusClosure(this))
    }

}

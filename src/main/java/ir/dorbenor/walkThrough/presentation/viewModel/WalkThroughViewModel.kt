package ir.dorbenor.walkThrough.presentation.viewModel

import androidx.lifecycle.ViewModel
import ir.dorbenor.core.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow

class WalkThroughViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {

    val uiState = MutableStateFlow(WalkThroughUiState())

}

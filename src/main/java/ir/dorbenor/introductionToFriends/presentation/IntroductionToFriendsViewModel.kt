// Stand-in: IntroductionToFriendsViewModel is missing from the first commit. Written after
// ContactUsSheetViewModel; the repository's fetch is IntroductionToFriendsRepositoryImplFetchDataClosure2.
package ir.dorbenor.introductionToFriends.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.introductionToFriends.data.repository.IntroductionToFriendsRepositoryImpl
import ir.dorbenor.introductionToFriends.data.repository.IntroductionToFriendsRepositoryImplFetchDataClosure2
import ir.dorbenor.introductionToFriends.domain.repository.IntroductionToFriendsRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the invite-friends data once on creation and exposes it as a StateFlow that moves from
 * Empty to Loading and then to Success or Error.
 */
@HiltViewModel
class IntroductionToFriendsViewModel @Inject constructor(
    val introductionToFriendsRepository: IntroductionToFriendsRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(IntroductionToFriendsUiState())

    /**
     * A read-only view of the private _uiState, so only this class emits new states.
     */
    val uiState: StateFlow<IntroductionToFriendsUiState> = _uiState

    init {
        fetchData()
    }

    /**
     * Each call starts a new job in viewModelScope and does not cancel earlier ones, so when calls
     * overlap, the last one to finish writes the state.
     */
    fun fetchData(): Job = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(data = UiState.Loading))

        // ioDispatcher is read from the implementation, so the bound repository must be
        // IntroductionToFriendsRepositoryImpl, which the module binds.
        val repository = introductionToFriendsRepository as IntroductionToFriendsRepositoryImpl
        // Runs the fetch block on the repository's dispatcher and suspends until it returns a
        // DataResult.
        val result = withContext(
            repository.ioDispatcher,
            IntroductionToFriendsRepositoryImplFetchDataClosure2(repository)
        )

        // Success carries result.value and Error carries result.errorBody into the UI state.
        _uiState.emit(
            _uiState.value.copy(
                data = when (result) {
                    is DataResult.Success -> UiState.Success(result.value)
                    is DataResult.Error -> UiState.Error(result.errorBody)
                }
            )
        )
    }
}

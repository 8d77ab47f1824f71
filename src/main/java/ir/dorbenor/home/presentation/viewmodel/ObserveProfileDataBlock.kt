/*
 * Turns the repository's profile flow into a full-name string and stores it in the view model's UI
 * state.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * Internal block for [HomeViewModel.observeProfileData].
 *
 * Collects the shared profile flow, filters out null values
 * and emits updated [HomeUiState] accordingly.
 */
class ObserveProfileDataBlock(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Stays subscribed upstream for 500 ms after the last collector leaves, and starts from
        // null.
        val shared = viewModel.profileRepository.getProfileFlow().stateIn(
            scope = viewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 500),
            initialValue = null,
        )

        // filterNotNull drops the initial null and filter drops states with no value, so the elvis
        // below only narrows the type.
        shared.filterNotNull()
            .filter { it.value != null }
            .collectLatest { profileState ->
                val profile = profileState.value ?: return@collectLatest
                // For example, "Ali" and "Rezaei" give "Ali Rezaei,", a null first name with
                // "Rezaei" gives "Rezaei,", and two empty names give "", which takeIf turns into
                // null.
                val fullName = buildString {
                    append(profile.firstName.orEmpty())
                    val last = profile.lastName
                    if (!last.isNullOrEmpty()) {
                        if (isNotEmpty()) append(' ')
                        append(last)
                    }
                    if (isNotEmpty()) {
                        append(',')
                    }
                }.takeIf { it.isNotEmpty() }
                // fullName can be null here, which replaces any name shown before.
                viewModel.uiState.emit(viewModel.uiState.value.copy(fullName = fullName))
            }
    }
}

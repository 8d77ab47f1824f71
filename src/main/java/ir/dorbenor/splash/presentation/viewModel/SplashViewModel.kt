/*
 * Runs the splash start-up flow and publishes each step as a SplashUiState in a MutableStateFlow.
 * On creation it fetches the version status for fixed platform, package, store and version values,
 * then shows a force-update or needs-update dialog flag or moves on to routing. Routing checks
 * first launch, then feature availability, then the stored user token. Errors are published as a
 * label paired with a lambda that restarts the whole process. `uiState` exposes the same mutable
 * flow, which lets the motion-completed closure emit into it.
 */
package ir.dorbenor.splash.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.AuthRepository
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.splash.domain.entity.VersionResponse
import ir.dorbenor.splash.domain.repository.SplashRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val splashRepository: SplashRepository,
    private val authRepository: AuthRepository,
    private val appRepository: AppRepository,
) : ViewModel() {

    private var _uiState = MutableStateFlow(SplashUiState())
    val uiState = _uiState

    init {
        startSplashProcess()
    }

    private fun startSplashProcess() {
        viewModelScope.launch {
            // Each run, including every retry, first emits a fresh default state, which clears an
            // earlier error, dialog flag or destination.
            _uiState.emit(SplashUiState())
            val response: DataResult<VersionResponse> = splashRepository.fetchVersionStatus(
                platform = "Android",
                packageName = "ir.dorbenor",
                store = "GooglePlay",
                version = "4.1.6+64"
            )
            // Returning here skips all routing until the user triggers the retry lambda.
            if (response is DataResult.Error) {
                _uiState.emit(
                    _uiState.value.copy(
                        startUpError = "تلاش مجدد" to { startSplashProcess() }
                    )
                )
                return@launch
            }

            if (response is DataResult.Success) {
                _uiState.emit(
                    _uiState.value.copy(
                        versionResponse = response.value
                    )
                )
            }

            // The `version` field is compared with marker strings. Any other value on a Success
            // goes straight to routing.
            if (response is DataResult.Success<VersionResponse> && response.value.version == "FORCE_UPDATE") {
                toggleShowForceUpdate()
                return@launch
            } else if (response is DataResult.Success<VersionResponse> && response.value.version == "NEEDS_UPDATE") {
                toggleShowNeedsUpdate()
                return@launch
            } else if (response is DataResult.Success<VersionResponse>) {
                navigateToApp()
            }
        }
    }

    internal fun navigateToApp() {
        viewModelScope.launch {
            // Checking first launch
            val isFirstLaunched = splashRepository.checkIsFirstLaunch()
            // An Error from the first-launch check is treated like "not first launch". The flag is
            // cleared before routing, so the next start skips the walkthrough.
            if (isFirstLaunched is DataResult.Success && isFirstLaunched.value) {
                splashRepository.setFirstLaunchStatus(false)
                _uiState.emit(
                    uiState.value.copy(
                        navigateDestination = Screen.WalkThroughScreen
                    )
                )
                return@launch
            }

            appRepository.fetchFeatureAvailability()
            // Only the flow's value after the fetch returns is checked. Anything but Success
            // becomes a retryable start-up error.
            if (appRepository.featureAvailabilityFlow.value !is DataResult.Success) {
                _uiState.emit(
                    uiState.value.copy(
                        startUpError = "تلاش مجدد" to { startSplashProcess() }
                    )
                )
                return@launch
            }

            // A non-empty token routes to home. A null or empty token, or an Error result, routes
            // to signup.
            val tokenRes = authRepository.getUserToken()
            if (tokenRes is DataResult.Success) {
                if (!tokenRes.value.isNullOrEmpty()) {
                    _uiState.emit(
                        uiState.value.copy(
                            navigateDestination = Screen.HomeScreen
                        )
                    )
                } else {
                    _uiState.emit(
                        uiState.value.copy(
                            navigateDestination = Screen.SignupScreen
                        )
                    )
                }
            } else {
                _uiState.emit(
                    uiState.value.copy(
                        navigateDestination = Screen.SignupScreen
                    )
                )
            }
        }
    }

    fun setMotionCompleted() {
        // The closure receives this view model and emits the motion-completed state through the
        // public flow.
        viewModelScope.launch(block = SplashViewModelSetMotionCompletedClosure(this))
    }

    private fun toggleShowForceUpdate() {
        // The new state is built from the value at call time. Because of `?.not()`, a null flag
        // stays null instead of turning true.
        val newState = _uiState.value.copy(
            showForceUpdateDialog = _uiState.value.showForceUpdateDialog?.not()
        )
        viewModelScope.launch {
            _uiState.emit(newState)
        }
    }

    fun toggleShowNeedsUpdate() {
        // Same toggle as the force-update flag. This one is public, so it can be called again from
        // outside to flip the flag back.
        val newState = _uiState.value.copy(
            showNeedsUpdateDialog = _uiState.value.showNeedsUpdateDialog?.not()
        )
        viewModelScope.launch {
            _uiState.emit(newState)
        }
    }
}

/*
 * Drives the phone-number sign-up screen, with all screen data held in uiState. Typing updates the
 * number through a closure, and the button click runs the validator, which either shows an error
 * alert or sends an authentication request. On success the state gets a navigation destination
 * built from the number, which navigateToDestination later navigates to and clears.
 */
package ir.dorbenor.signup.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.util.PhoneValidator
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.signup.domain.repository.SignUpRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val signUpRepository: SignUpRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    private val phoneValidator: PhoneValidator,
    private val analyticsService: AnalyticsServiceWrapper,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    var uiState = MutableStateFlow(SignUpUiState())

    private suspend fun signUp() {
        val phoneNumber = uiState.value.phoneNumber

        // Logging runs in its own coroutine on ioDispatcher and is not awaited, so it never delays
        // the request below.
        viewModelScope.launch(ioDispatcher) {
            analyticsService.services.forEach { analyticsService ->
                analyticsService.logSubmitPhoneForLogin(phoneNumber)
            }
        }

        // The loading flag is cleared again in both the Success and Error branches.
        uiState.emit(uiState.value.copy(isLoading = true))

        when (val result = signUpRepository.sendAuthenticationRequest(uiState.value.phoneNumber)) {
            is DataResult.Success -> {
                // For a number N the destination becomes "Authentication/N".
                uiState.emit(
                    value = uiState.value.copy(
                        isLoading = false,
                        navigationDestination = "Authentication/${uiState.value.phoneNumber}"
                    )
                )
            }

            is DataResult.Error -> {
                showAlertUseCase.apiErrorAlert(result.errorBody)
                uiState.emit(uiState.value.copy(isLoading = false))
            }
        }
    }

    /**
     * Runs signUp when the current number is valid, otherwise shows the error alert.
     */
    suspend fun onSignUpButtonClicked() = phoneValidator(
        phone = uiState.value.phoneNumber,
        isValid = ::signUp,
        isInvalid = ::showSignUpErrorAlert
    )

    fun onPhoneNumberChanged(value: String) {
        viewModelScope.launch(block = SignUpViewModelOnPhoneNumberChangedClosure(this, value))
    }

    fun navigateToDestination(navController: NavController) {
        // The closure reads navigationDestination with !!, so call this only after a successful
        // request has set one.
        viewModelScope.launch(block = SignUpViewModelNavigateToDestinationClosure(navController, this))
    }

    private fun showSignUpErrorAlert() {
        viewModelScope.launch {
            // The alert stays visible for 3500 milliseconds.
            showAlertUseCase.showAlertWithDuration(
                AlertModel(message = "شماره موبایل وارد شده صحیح نیست!", type = 2), 3500L
            )
        }
    }
}

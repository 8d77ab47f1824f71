/*
 * Drives the login screen. It keeps the screen's state in one MutableStateFlow and checks the
 * entered OTP before logging in. On a successful login it stores the returned tokens and sets a
 * navigation destination for the screen to follow. On creation it fetches feature availability and
 * then starts observing it, so later results can change the state. Analytics and WebEngage logging
 * run as separate coroutines on the injected dispatcher, so they do not hold up the login path.
 */
package ir.dorbenor.authentication.presentation.viewModel

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.authentication.domain.entity.LoginResponse
import ir.dorbenor.authentication.domain.repository.AuthenticationRepository
import ir.dorbenor.authentication.domain.usecase.OtpCodeValidator
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.TokenBody
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    val authenticationRepository: AuthenticationRepository,
    val appRepository: AppRepository,
    val showAlertUseCase: ShowAlertUseCase,
    val otpCodeValidator: OtpCodeValidator,
    val webEngageRepository: WebEngageRepository,
    val moshi: Moshi,
    val analyticsService: AnalyticsServiceWrapper,
    val ioDispatcher:CoroutineDispatcher
) : ViewModel() {

    /**
     * This is the single source of screen state. Each update copies the current value, so fields
     * not named in a copy keep their values.
     */
    val uiState = MutableStateFlow(AuthenticationUiState())

    init {
        // The fetch is awaited before the observer is launched, so observation starts only after
        // the first fetch call returns.
        viewModelScope.launch {
            appRepository.fetchFeatureAvailability()
            viewModelScope.launch(block = AuthenticationViewModelObserveFeatureAvailabilityClosure(this@AuthenticationViewModel))
        }
    }

    internal suspend fun login(phoneNumber: String) {
        // Loading is marked before the network call, and each result branch below clears it again.
        uiState.emit(uiState.value.copy(isLoading = true))
        // The OTP and referrer code are read from the state as filled in by the value-change
        // handlers, not passed in.
        val rawResult = authenticationRepository.login(phoneNumber, uiState.value.otpCode,uiState.value.referrerCode)
        when (rawResult) {
            is DataResult.Success -> {
                val loginResponse: LoginResponse = rawResult.value
                if ("production" != "staging") {
                    // This runs in its own coroutine, so the token storage and navigation below
                    // never wait for the payload parsing.
                    viewModelScope.launch(context = ioDispatcher) {

                        // The user id is taken from the payload part of the JWT access token
                        val accessTokenPayload = loginResponse.access_token.split(".").let {
                            if (it.size == 3) {
                                // A JWT has three dot-separated parts, and the middle one is the
                                // URL-safe Base64 JSON payload that holds the subject claim. For
                                // "h.p.s", only "p" is decoded.
                                String(Base64.decode(it[1], Base64.URL_SAFE))
                            } else
                                "Error"
                        }

                        val tokenBodyEntityJsonAdapter: JsonAdapter<TokenBody> =
                            moshi.adapter(TokenBody::class.java)

                        val tokenBody = tokenBodyEntityJsonAdapter.fromJson(accessTokenPayload)

                        // Falls back to "nothing" when the payload parses to null.
                        webEngageRepository.logLogin(tokenBody?.sub ?: "nothing")


                    }
                }

                viewModelScope.launch(context = ioDispatcher) {
                    analyticsService.logUniqueLogin(phoneNumber)
                    analyticsService.logLogin(phoneNumber)
                }

                // Navigation is set only after both tokens are stored, so a storage failure keeps
                // the user on this screen with an alert.
                when (authenticationRepository.storeUserTokens(
                    loginResponse.access_token,
                    loginResponse.refresh_token
                )) {
                    is DataResult.Success -> {
                        uiState.emit(
                            uiState.value.copy(
                                isLoading = false,
                                navigationDestination = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                            )
                        )

                    }
                    else -> {
                        uiState.emit(uiState.value.copy(isLoading = false))
                        val alertModel = AlertModel(message = "خطای حافظه", type = 2)
                        // The alert stays visible for 3500 ms.
                        showAlertUseCase.alertHandler.showAlertWithDuration(alertModel, 3500)
                    }
                }
            }
            is DataResult.Error -> {
                uiState.emit(uiState.value.copy(isLoading = false))
                // The server's error body is handed to the alert use case, which builds the
                // message from it.
                showAlertUseCase.apiErrorAlert(errorBody = rawResult.errorBody)
            }
        }
    }

    fun onOtpCodeValueChanged(value: String) {
        // State updates go through a launched coroutine because emit suspends and this handler
        // does not.
        viewModelScope.launch(block = AuthenticationViewModelOnOtpCodeValueChangedClosure(this, value))
    }

    fun onReferrerCodeValueChanged(value: String) {
        viewModelScope.launch(block = AuthenticationViewModelOnReferrerCodeValueChangedClosure(this, value))
    }

    /**
     * This is a suspend function because a valid OTP leads straight into the suspending login
     * call. The OTP is read from state at click time, not when it was typed.
     */
    suspend fun onLoginButtonClicked(phoneNumber: String) {
        val otpCode = uiState.value.otpCode
        otpCodeValidator(otpCode,
            onValidOtp = { login(phoneNumber) },
            onInvalidOtp = AuthenticationViewModelOnLoginButtonClickedClosure2(this)
        )
    }
}

package ir.dorbenor.authentication.presentation.viewModel

import ir.dorbenor.app.presentation.AlertModel

// Shows the alert that the OTP code has not been entered
class AuthenticationViewModelOnLoginButtonClickedClosure2(
    private val receiver: Any,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The receiver must be an AuthenticationViewModel; any other type throws
        // ClassCastException here.
        val showAlertUseCase = (receiver as AuthenticationViewModel).showAlertUseCase
        val model = AlertModel(message = "کد ورود را وارد کنید!", type = 2)
        // The alert stays visible for 3500 ms.
        showAlertUseCase.alertHandler.showAlertWithDuration(model, 3500L)
    }
}

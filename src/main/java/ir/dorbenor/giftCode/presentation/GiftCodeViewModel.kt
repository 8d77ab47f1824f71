/*
 * Holds the gift-code screen state and submits the entered code. setGiftCode writes the typed text
 * into the state flow from a coroutine. registerGiftCode reads that code and, if it is not blank,
 * sends it through the repository on the repository's I/O dispatcher. It then reports success or
 * failure through ShowAlertUseCase alerts. The injected repository must be a
 * GiftCodeRepositoryImpl, because registerGiftCode casts it to reach its dispatcher and request
 * closure.
 */
package ir.dorbenor.giftCode.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImpl
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImplRegisterGiftCodeClosure2
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse
import ir.dorbenor.giftCode.domain.repository.GiftCodeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class GiftCodeViewModel @Inject constructor(
    private val repository: GiftCodeRepository,
    private val showAlertUseCase: ShowAlertUseCase
) : ViewModel() {

    /**
     * Internal so GiftCodeViewModelSetGiftCodeClosure can emit into it, while uiState gives
     * everyone else a read-only view.
     */
    internal val _uiState = MutableStateFlow(GiftCodeUiState())
    val uiState: StateFlow<GiftCodeUiState> = _uiState

    fun setGiftCode(value: String) {
        // Launched in viewModelScope, so the update is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch(block = GiftCodeViewModelSetGiftCodeClosure(this, value))
    }

    suspend fun registerGiftCode(
giftCodeHandler: () -> Unit) {
        val code = uiState.value.code
        // Null, empty and whitespace-only codes such as "  " skip the request and reach the else
        // branch.
        if (!code.isNullOrBlank()) {
            val body = RegisterGiftCodeBody(uiState.value.code!!)
            val impl = repository as GiftCodeRepositoryImpl
            // Suspends the caller until the request closure finishes on the dispatcher.
            val result = withContext(
                impl.ioDispatcher,
                GiftCodeRepositoryImplRegisterGiftCodeClosure2(impl, body)
            )
            when(result){
                is DataResult.Success -> {
                    // The caller's handler runs before the success alert appears.
                    giftCodeHandler()
                    // Assumes the success payload is a RegisterGiftCodeResponse; its message is
                    // shown as a type-3 alert for 3500 ms.
                    val message = (result.value as RegisterGiftCodeResponse).message
                    showAlertUseCase.alertHandler.showAlertWithDuration(
                        AlertModel(message, type = 3), 3500L
                    )
                }
                is DataResult.Error -> {
                    // Any DataResult variant other than Success or Error shows nothing.
                    showAlertUseCase.apiErrorAlert(errorBody = result.errorBody)
                }
                else -> {}
            }
        }else{
            // Empty or missing code: show an error alert and stop
            showAlertUseCase.alertHandler.showAlertWithDuration(
                AlertModel("کد وارد شده اشتباه است.", type = 2), 3500L
            )
        }
    }
}

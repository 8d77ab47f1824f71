/*
 * Holds the profile screen's state in profileFlow, fills it from the repository's profile stream,
 * and sends edits back through updateProfile. On creation it starts a fetch and, separately,
 * collects the repository flow. A successful result replaces the profile, while an error only
 * raises an alert. Field edits run as closure objects on viewModelScope that rewrite profileFlow,
 * and updateProfile then validates whatever value is current before calling the repository.
 */
package ir.dorbenor.profile.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.util.CustomValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    @Named("nationalCode") private val nationalCodeValidator: CustomValidator,
    @Named("iban") private val ibanNumberValidator: CustomValidator,
    private val dataResultMapper: DataResultMapper
) : ViewModel() {
    /**
     * This is the single source of screen state; the init collector and the edit closures both
     * replace it by copying its current value.
     */
    val profileFlow = MutableStateFlow(ProfileUiState())

    init {
        // The fetch and the collection run in separate coroutines, so collection does not wait for
        // the fetch, and any return value of fetchProfile is not used here.
        viewModelScope.launch {
            profileRepository.fetchProfile()
        }
        viewModelScope.launch {
            // Null emissions are dropped, and collectLatest cancels the handling of an older
            // result when a newer one arrives.
            profileRepository.getProfileFlow().filterNotNull().collectLatest { result->
                when(result){
                    is DataResult.Error -> showAlertUseCase.apiErrorAlert(result.errorBody)
                    is DataResult.Success -> {
                        profileFlow.emit(
                            profileFlow.value.copy(
                                profile = UiState.Success(result.value)
                            )
                        )
                    }
                }
            }
        }
    }

    fun setEmail(email: String) {
        // A closure object is passed instead of a lambda, and it reads and rewrites profileFlow
        // itself.
        viewModelScope.launch(block = ProfileViewModelSetEmailClosure(this, email))
    }

    fun setIban(iban: String) {
        viewModelScope.launch(block = ProfileViewModelSetIbanClosure(this, iban))
    }

    fun showAlert(message : String) {
        showAlertUseCase.alertHandler.showAlertWithDuration(
            AlertModel(
                message = message,
                type = 2
            ),
            3500L
        )
    }
    /**
     * Both validators run before either check, and the national code comes first, so if both fail
     * only its message is shown. A missing profile or field counts as valid (false to ""), and a
     * null profile ends the call with no request and no alert.
     */
    suspend fun updateProfile(){
        val nationalCodeInValid = profileFlow.value.profile.value?.nationalCode?.let {
            nationalCodeValidator.invoke(it)
        } ?:(false to "")
        val ibanInValid = profileFlow.value.profile.value?.iban?.let {
            ibanNumberValidator.invoke(it)
        } ?:(false to "")
        if (nationalCodeInValid.first){
            showAlert(nationalCodeInValid.second)
            return
        }
        if (ibanInValid.first){
            showAlert(ibanInValid.second)
            return
        }
        val profile = profileFlow.value.profile.value ?: return
        // On error the error body's message is shown, and on success a fixed alert is shown;
        // profileFlow is left unchanged in both cases.
        when(val result = profileRepository.updateProfile(
            profile
        )){
            is DataResult.Error ->{
                // error
                showAlert(result.errorBody.message.toString())
            }
            is DataResult.Success -> {
                // success
                showAlertUseCase.alertHandler.showAlertWithDuration(
                    AlertModel(
                        "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.",
                        type = 3
                    ),
                    3500L
                )
            }
        }
    }
}

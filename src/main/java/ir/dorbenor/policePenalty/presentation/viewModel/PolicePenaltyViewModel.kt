/*
 * Holds the police penalty screen state in one StateFlow and turns user actions into inquiry
 * requests, sheet toggles, alerts and navigation to the invoice screen. Every update copies the
 * current uiState value, changes one part and emits the copy, mostly from a coroutine launched in
 * viewModelScope. An inquiry needs a car in carsInfo.first. Depending on the response, the inquiry
 * either opens the OTP sheet with its countdown or goes straight to the invoice route with the
 * order data as JSON.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.PolicePenaltyInquiryInvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository

import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PolicePenaltyViewModel @Inject constructor(
    val carRepository: CarRepository,
    val ppRepository: PolicePenaltyRepository,
    val previousInquiryRepository: PreviousInquiryRepository,
    val showAlertUseCase: ShowAlertUseCase,
    val moshiConvertor: MoshiConvertor,
) : ViewModel() {

    /**
     * The single source of screen state. Other members read uiState.value as the base for each new
     * copy before emitting it.
     */
    val uiState: MutableStateFlow<PolicePenaltyUiState> =
        MutableStateFlow(PolicePenaltyUiState())

    init {
        // Launched as two separate coroutines so neither load waits for the other.
        viewModelScope.launch { fetchPolicePenaltyConstant() }
        viewModelScope.launch { collectCarsData() }
    }

    internal suspend fun updateInitialState(isLoading: Boolean, hasError: Boolean) {
        // The copy arguments are positional, so isLoading and hasError fill the first two
        // parameters of the initialState copy in declaration order.
        val newState = uiState.value.copy(
            initialState = uiState.value.initialState.copy(isLoading, hasError)
        )
        uiState.emit(newState)
    }

    private fun updateCurrentPolicePenaltyInquiry(
        policePenaltyInquiryResponse: PolicePenaltyInquiryResponse
    ) {
        val newState = uiState.value.copy(currentPolicePenaltyInquiry = policePenaltyInquiryResponse)
        viewModelScope.launch { uiState.emit(newState) }
    }

    private fun otpSheetCounterDownStart() {
        // Emits 59 after the first second and 0 after the sixtieth, one value per one-second
        // delay. Each emit rebuilds from the latest state, so other fields changed in between are
        // kept.
        viewModelScope.launch {
            (59 downTo 0).forEach { sec ->
                delay(1.seconds)
                uiState.emit(
                    uiState.value.copy(otpSheetState = uiState.value.otpSheetState.copy(currentCounterValue = sec))
                )
            }
        }
    }

    suspend fun createNewPolicePenaltyInquiry(
        carOwnerName: String,
        nationalCode: String,
        phone: String,
        navController: NavController,
    ) {
        // Invalid input ends the call silently: no request is sent and no alert is shown.
        if (nationalCode.isNationalCodeValid().not() || phone.isPhoneValid().not()) return

        val response = ppRepository.createPolicePenaltyInquiry(
            carOwnerName = carOwnerName,
            nationalCode = nationalCode,
            phone = phone
        )
        if (response is DataResult.Success) {
            val inquiry = response.value
            val InquiryResult = inquiry.data
            val inquiryId = InquiryResult.id

            // When an OTP is required, the response is stored so the OTP step can use it, and the
            // sheet opens with its countdown. Otherwise the flow goes straight to the invoice
            // screen.
            if (InquiryResult.otpRequired) {
                updateCurrentPolicePenaltyInquiry(inquiry)
                setPolicePenaltyOtpSheetVisibilityTo(true)
            } else {
                // If carsInfo has no first car, the method returns without closing the sheet or
                // navigating.
                val carLicense =
                    uiState.value.carsInfo.first?.license ?: return
                val carId =
                    uiState.value.carsInfo.first?.id ?: return
                setPolicePenaltyOtpSheetVisibilityTo(false)
                navigateToInvoiceScreen(
                    inquiryId = inquiryId.toString(),
                    isOtp = null,
                    carPlate = carLicense,
                    carId = carId.toString(),
                    navController = navController
                )
            }
        } else if (response is DataResult.Error) {
            showErrorAlert(response.errorBody)
        }
    }

    /**
     * Returns null in three cases: there is no car license, the list is empty, or the call fails.
     * The last case also shows an error alert. On success it returns the id of the element at
     * index 0.
     */
    suspend fun fetchLastPreviousInquiryId(): Int? {
        val carLicense = uiState.value.carsInfo.first?.license ?: return null
        var lastInquiryId: Int? = null
        val response = previousInquiryRepository.getLastPolicePenaltyPreviousInquiry(carLicense)
        if (response is DataResult.Success) {
            if (response.value.data.isNotEmpty()) {
                lastInquiryId = response.value.data[0].id
            }
        } else if (response is DataResult.Error) {
            showErrorAlert(response.errorBody)
        }
        return lastInquiryId
    }

    /**
     * When inquiryId is null it is sent as an empty string. The gateway comes from the current
     * inquiryConstant in uiState.
     */
    fun navigateToInvoiceScreen(
        inquiryId: String?,
        isOtp: String?,
        carPlate: String,
        carId: String,
        navController: NavController,
    ) {
        val requiredData = InvoiceRequiredData(
            license = carPlate,
            carId = carId,
            policePenaltyInquiry = PolicePenaltyInquiryInvoiceRequiredData(
                inquiryId = inquiryId.orEmpty(),
                otpCode = isOtp,
                getaway = uiState.value.inquiryConstant.ipgGetaway
            )
        )
        val jsonRequiredData = moshiConvertor.fromObjectToJson(requiredData)
        // The serialized order data is placed directly in the route as its last path segment.
        navController.navigate(
            route = "Invoice/PAYMENT_POLICE_PENALTY_INQUIRY/$jsonRequiredData"
        )
    }

    fun setPolicePenaltyFactorSheetVisibilityTo(boolean: Boolean) {
        val newState = uiState.value.copy(isFactorSheetVisible = boolean)
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Every call resets the counter to 59, whether it opens or closes the sheet. Only opening it
     * starts a new countdown.
     */
    fun setPolicePenaltyOtpSheetVisibilityTo(boolean: Boolean) {
        val newState = uiState.value.copy(
            otpSheetState = uiState.value.otpSheetState.copy(
                isOtpSheetVisible = boolean,
                currentCounterValue = 59
            )
        )
        viewModelScope.launch { uiState.emit(newState) }
        if (boolean) {
            otpSheetCounterDownStart()
        }
    }

    fun showErrorAlert(apiErrorBody: ApiErrorBody?) {
        // A null error body is replaced by a default ApiErrorBody, so an alert is shown even
        // without details from the server.
        showAlertUseCase.apiErrorAlert(errorBody = apiErrorBody ?: ApiErrorBody(), duration = Long.MAX_VALUE)
    }

    fun showWarningAlert(message: String) {
        val alertModel =
            AlertModel(message = message)
        showAlertUseCase.alertHandler.showAlertWithDuration(alertModel, 3500L)
    }

    fun toggleCarSelectionSheetVisibility() {
        val newState = uiState.value.copy(
            isCarSelectionSheetVisible = uiState.value.isCarSelectionSheetVisible.not()
        )
        viewModelScope.launch { uiState.emit(newState) }
    }

    private fun updateCarsInfoData(
        carList: List<Car>,
    ) {
        // carsInfo.first becomes the list's first car, or null for an empty list. The whole list
        // is kept as a Success result.
        val newState = uiState.value.copy(carsInfo = Pair(carList.firstOrNull(), DataResult.Success(carList)))
        viewModelScope.launch { uiState.emit(newState) }
    }

    /**
     * A null argument keeps the field's current value, so callers can change any subset. For
     * example, updateInputStatus(phoneValid = false) only flips isPhoneNumberCorrect and leaves
     * both stored texts and the national code flag unchanged.
     */
    suspend fun updateInputStatus(
        nationalCode: String? = null,
        mobile: String? = null,
        nationalCodeValid: Boolean? = null,
        phoneValid: Boolean? = null,
    ) {
        val newPhoneNumberStatus = phoneValid ?: uiState.value.inputState.isPhoneNumberCorrect
        val newNationalCodeStatus = nationalCodeValid ?: uiState.value.inputState.isNationalCodeCorrect
        val updatedStatuses = uiState.value.inputState.copy(
            nationalCode = nationalCode ?: uiState.value.inputState.nationalCode,
            phoneNumber = mobile ?: uiState.value.inputState.phoneNumber,
            isNationalCodeCorrect = newNationalCodeStatus,
            isPhoneNumberCorrect = newPhoneNumberStatus,
        )
        val newState = uiState.value.copy(inputState = updatedStatuses)
        uiState.emit(newState)
    }
}

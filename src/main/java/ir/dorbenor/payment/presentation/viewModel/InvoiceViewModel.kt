/*
 * Runs an invoice screen: it reads a source type and a JSON invoice payload from saved state,
 * requests either a debts invoice or a police penalty inquiry invoice, and publishes loading,
 * success or error into one state flow. Discount codes are checked against the debt item types,
 * and the invoice is then fetched again with the code. Wallet use, the checked code and the input
 * field state sit beside the invoice in that flow. The price, amount and button text are derived
 * from it. Payment calls post a wallet or gateway request for an invoice and report back through
 * alerts and callbacks.
 */
package ir.dorbenor.payment.presentation.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.repository.InvoiceRepository
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import ir.dorbenor.payment.presentation.model.InputState
import ir.dorbenor.payment.presentation.model.InvoiceRequiredDataState
import ir.dorbenor.payment.presentation.model.InvoiceUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class InvoiceViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
    private val paymentTypeRepository: PaymentTypeRepository,
    internal val appRepository: AppRepository,
    private val savedStateHandle: SavedStateHandle,
    mapper: DataResultMapper,
    private val showAlertUseCase: ShowAlertUseCase,
    private val moshiConvertor: MoshiConvertor,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Every change copies the whole InvoiceUiState and emits the copy, so a field that a copy
     * leaves out keeps its current value.
     */
    private val _uiState = MutableStateFlow(InvoiceUiState())
    val uiState: MutableStateFlow<InvoiceUiState> = _uiState

    init {
        // The first load sends no discount code.
        fetchInvoice(null)
    }

    /**
     * Re-parsed from the saved string on each access. A missing or empty string gives null, so
     * every caller must handle null as absent form data.
     */
    internal val invoiceRequiredData: InvoiceRequiredData?
        get() = savedStateHandle.get<String>("invoiceRequiredData").let {
            if (!it.isNullOrEmpty()) moshiConvertor.fromJson<InvoiceRequiredData>(it)
            else null
        }

    private val sourceType: String?
        get() = savedStateHandle.get<String>("sourceType")

    /**
     * Marks the invoice as Loading before branching. If sourceType matches neither case, no
     * request is sent and the state stays Loading.
     */
    internal fun fetchInvoice(discountCode: String?) {
        viewModelScope.launch {
            updateInvoiceInfo(null)
            when (sourceType) {
                "PAYMENT_POLICE_PENALTY_INQUIRY" -> {
                    createPolicePenaltyInquiryInvoice(discountCode)
                }

                "DEBT" -> createDebtsInvoice(discountCode)
            }
        }
    }

    /**
     * An absent debts payload sends an empty item list rather than failing. The response is routed
     * exactly as on the police path.
     */
    private suspend fun createDebtsInvoice(discountCode: String?) {
        val body = DebtInvoiceBody(
            code = discountCode,
            items = debtInvoiceItems
        )
        val response = invoiceRepository.createDebtsInvoice(
            body = body
        )
        when (response) {
            is DataResult.Error -> onInvoiceErrorResponse(error = response)
            is DataResult.Success -> onInvoiceSuccessResponse(success = response)
        }
    }

    /**
     * Returns the server's isValid on success. Returns null after showing an alert when the
     * request fails, so callers get three outcomes. Item types are joined as quoted,
     * comma-separated values: types A and B become "A","B".
     */
    private suspend fun validateDiscountCode(discountCode: String?): Boolean? {
        val items = debtInvoiceItems.joinToString(",") { "\"" + it.type + "\"" }
        when (val response =
            invoiceRepository.validateDiscountCode(discountCode = discountCode, items = items)) {
            is DataResult.Error -> {
                showRegularAlert(
                    message = "بررسی کد تخفیف با مشکل مواجه شد. لطفا دوباره تلاش کنید.",
                    alertType = AlertType.ERROR
                )
            }

            is DataResult.Success -> {
                return response.value.data.isValid
            }
        }
        return null
    }


    /**
     * The parameter carries the discount code from fetchInvoice and is sent as the body's code.
     * The otp may be null, but license and inquiry id are required.
     */
    private suspend fun createPolicePenaltyInquiryInvoice(newToken: String?) {
        val license = invoiceRequiredData?.license
        val inquiryId = invoiceRequiredData?.policePenaltyInquiry?.inquiryId
        val otpCode = invoiceRequiredData?.policePenaltyInquiry?.otpCode

        // On failure the invoice stays in the Loading state that fetchInvoice set, because only an
        // alert is raised.
        if (license.isNullOrEmpty() || inquiryId.isNullOrEmpty()) {
            showErrorAlert(
                error = ApiErrorBody(
                    message = "مشکل در دریافت اطلاعات فرم پیش پرداخت"
                )
            )
            return
        }
        val body = PolicePenaltyInquiryInvoiceBody(
            otp = otpCode,
            license = license,
            code = newToken
        )
        // The repository call runs on the IO dispatcher; the state updates after it run back on
        // the launching coroutine.
        val response = withContext(Dispatchers.IO) {
            invoiceRepository.fetchPolicePenaltyInquiryInvoice(
                inquiryId = inquiryId,
                body = body
            )
        }
        when (response) {
            is DataResult.Error -> onInvoiceErrorResponse(error = response)
            is DataResult.Success -> onInvoiceSuccessResponse(success = response)
        }
    }

    /**
     * Passing null for the wallet flag keeps the current choice. Passing the already checked code
     * keeps a validated discount attached to the freshly loaded invoice.
     */
    private suspend fun onInvoiceSuccessResponse(success: DataResult.Success<CreateInvoiceResponse>) {
        updateInvoiceInfo(success)
        updateInvoiceRequiredData(
            isWalletUsed = null,
            discountCode = _uiState.value.invoiceRequiredDataState.checkedDiscountCode
        )
    }

    /**
     * The error is stored in the state and also shown as an alert.
     */
    private suspend fun onInvoiceErrorResponse(error: DataResult.Error) {
        updateInvoiceInfo(error)
        showErrorAlert(error.errorBody)
    }

    private fun showRegularAlert(message: String?, alertType: AlertType) {
        // The alert type is sent as ordinal plus one, so the first AlertType constant becomes 1. A
        // null message becomes an empty string.
        val alert = AlertModel(
            message = message ?: "",
            type = alertType.ordinal + 1
        )
        showAlertUseCase.alertHandler.showAlertWithDuration(
            model = alert,
            durationInMillis = 3500
        )
    }

    private fun showErrorAlert(error: ApiErrorBody) {
        // Passes the largest Long as the duration, unlike the 3500 ms of regular alerts.
        showAlertUseCase.apiErrorAlert(error, duration = Long.MAX_VALUE)
    }

    /**
     * null stands for Loading. An Error's body must be an ApiErrorBody, or the cast throws.
     */
    private suspend fun updateInvoiceInfo(response: DataResult<CreateInvoiceResponse>?) {
        val updatedInvoiceInfo = when (response) {
            null -> UiState.Loading
            is DataResult.Success -> UiState.Success(response.value)
            is DataResult.Error -> UiState.Error(response.errorBody as ApiErrorBody)
        }
        _uiState.emit(_uiState.value.copy(invoiceInfo = updatedInvoiceInfo))
    }

    /**
     * The new state is built from the current value at call time and emitted later in a launched
     * coroutine. A null wallet flag keeps the current one. A null discount code clears the checked
     * code.
     */
    internal fun updateInvoiceRequiredData(
        isWalletUsed: Boolean?,
        discountCode: String?,
    ) {
        val state = InvoiceRequiredDataState(
            isWalletBeingUsed = isWalletUsed ?: _uiState.value.invoiceRequiredDataState.isWalletBeingUsed,
            checkedDiscountCode = discountCode
        )
        val invoiceRequiredData = _uiState.value.copy(invoiceRequiredDataState = state)
        viewModelScope.launch {
            _uiState.emit(invoiceRequiredData)
        }
    }

    /**
     * The code is marked valid only when hasError is exactly false, so null counts as invalid. A
     * null code keeps the text already in the input.
     */
    internal fun updateDiscountInputState(
        discountCode: String?,
        hasError: Boolean?,
        errorMessage: String?
    ) {
        val state = InputState(
            discountCode = discountCode ?: _uiState.value.inputState.discountCode,
            isDiscountCodeValid = hasError == false,
            errorMessage = errorMessage
        )
        val inputState = _uiState.value.copy(inputState = state)
        viewModelScope.launch {
            _uiState.emit(inputState)
        }
    }

    /**
     * Empty when the payload or its debts section is missing.
     */
    private val debtInvoiceItems: List<Invoice>
        get() = invoiceRequiredData?.debts?.items ?: emptyList()

    /**
     * Errors only raise an alert and never call onResult. On success the server message is shown
     * as a success alert before onResult receives the route strings.
     */
    suspend fun createWalletPayment(
        invoiceId: Int, returnUrl: String, type: Int, gateway: String, onResult:(String, String)-> Unit,) {
        val body = PaymentBody(type, returnUrl, true, invoiceId, "IPG", null)
        when (val response = withContext(ioDispatcher) {
            paymentTypeRepository.fetchWalletPayment(gateway, body)
        }) {
            is DataResult.Error -> {
                showErrorAlert(response.errorBody)
            }

            is DataResult.Success -> {
                showRegularAlert(
                    message = response.value.message,
                    alertType = AlertType.SUCCESS
                )
                onResult(
                    "Debts",
                    "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                )
            }
        }
    }

    suspend fun createIpgPaymentRequest(
        invoiceId: Int,
        returnUrl: String,
        type: Int,
        gateway: String,
        onPaymentUrl: (paymentUrl: String?) -> Unit,
        onResult: (String, String) -> Unit
    ) {
        val body = PaymentBody(type, returnUrl, true, invoiceId, "IPG", null)
        // Runs on the injected dispatcher, unlike the police inquiry call.
        when (val response = withContext(ioDispatcher) {
            paymentTypeRepository.fetchIpgPayment(gateway, body)
        }) {
            is DataResult.Error -> {
                showErrorAlert(response.errorBody)
            }

            is DataResult.Success -> {
                // onResult is called before onPaymentUrl, and the URL passed on may be null.
                onResult(
                    "Debts",
                    "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                )
                onPaymentUrl(response.value.paymentUrl)
            }
        }
    }

    /**
     * Chooses the wallet-adjusted price string when the wallet is in use. Returns null while the
     * invoice holds no value.
     */
    internal fun getFinalPriceFormatted(): String? {
        val isWalletUsed = _uiState.value.invoiceRequiredDataState.isWalletBeingUsed
        val finalPriceFormatted = _uiState.value.invoiceInfo.value?.finalPriceCurrencyFormatted
        val finalPriceWithWalletFormatted =
            _uiState.value.invoiceInfo.value?.finalPriceWithWalletCurrencyFormatted
        return if (isWalletUsed) finalPriceWithWalletFormatted else finalPriceFormatted
    }

    /**
     * The wallet balance is subtracted only when the wallet is used, and the result never goes
     * below zero. For example, a final price of 50000 with a balance of 20000 gives 30000. A
     * balance of 60000 gives 0. With the wallet off, 50000 is returned. No loaded invoice gives 0.
     */
    internal fun getAmountToPay(): Int {
        val finalPrice = _uiState.value.invoiceInfo.value?.finalPrice ?: 0
        val balance = _uiState.value.invoiceInfo.value?.balance ?: 0
        return if (_uiState.value.invoiceRequiredDataState.isWalletBeingUsed)
            if (finalPrice >= balance) finalPrice - balance else 0
        else finalPrice
    }

    internal fun getButtonText(): String {
        val finalPriceFormatted = getFinalPriceFormatted()

        // If nothing is left to pay or no price string exists, the wallet label is shown instead.
        // A null currency from the repository falls back to a fixed label.
        return if (getAmountToPay() > 0 && finalPriceFormatted != null)
            "پرداخت (${finalPriceFormatted} ${appRepository.getCurrencyFormatted() ?: "تومان"})"
        else "پرداخت از کیف پول"

    }

    suspend fun onApplyDiscountToInvoice(): Boolean {
        // Uses the code held in the input state, not a parameter.
        val result = onApplyDiscount(_uiState.value.inputState.discountCode)
        return result
    }

    private suspend fun onApplyDiscount(discountCode: String?): Boolean {
        // false flags the input with an error and keeps the typed code, because a null code
        // preserves it. true stores the code and re-fetches the invoice. fetchInvoice only
        // launches a coroutine, so true is returned before the new invoice arrives. null raises an
        // alert, after the one validateDiscountCode already showed.
        when (val isDiscountCodeValid = validateDiscountCode(discountCode = discountCode)) {
            false -> {
                updateDiscountInputState(
                    discountCode = null,
                    hasError = true,
                    errorMessage = "کد تخفیف وارد شده صحیح نمی\u200cباشد."
                )
            }

            true -> {
                updateInvoiceRequiredData(isWalletUsed = null, discountCode = discountCode)
                fetchInvoice(discountCode)
                return true
            }

            null -> {
                showRegularAlert(
                    message = "بررسی کد تخفیف با مشکل مواجه شد. لطفا دوباره تلاش کنید.",
                    alertType = AlertType.ERROR
                )
            }
        }
        return false
    }
}

/*
 * Drives a payment-type selection screen by keeping one PaymentTypeUiState in a MutableStateFlow
 * and rebuilding it whenever the amount, the direct-debit status or the selected payment type
 * changes. Navigation arguments (amount, invoiceId, callback, gateway, buttonText) are read from
 * SavedStateHandle. Three coroutines started in init and one started on every onResume run closure
 * objects that receive this view model. onPaymentButtonPressed turns the current selection into a
 * direct-debit activation link, an IPG-style payment or a wallet payment. Network calls run on
 * ioDispatcher, and outcomes reach the user through ShowAlertUseCase or the navigation callbacks
 * the caller passes in.
 */
package ir.dorbenor.payment.presentation.viewModel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.AuthRepository
import ir.dorbenor.core.domain.repository.AutoLoginRepository
import ir.dorbenor.core.domain.repository.CachedLinkRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.repository.InvoiceRepository
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import ir.dorbenor.payment.presentation.model.DirectDebitStatus
import ir.dorbenor.payment.presentation.model.PaymentRequiredData
import ir.dorbenor.payment.presentation.model.PaymentType
import ir.dorbenor.payment.presentation.model.PaymentTypeItem
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState
import ir.dorbenor.payment.presentation.model.WarningBoxStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class PaymentTypeViewModel @Inject constructor(
    val paymentTypeRepository: PaymentTypeRepository,
    val profileRepository: ProfileRepository,
    val invoiceRepository: InvoiceRepository,
    val showAlertUseCase: ShowAlertUseCase,
    val savedStateHandle: SavedStateHandle,
    val ioDispatcher: CoroutineDispatcher,
    val cachedLinkRepository: CachedLinkRepository,
    val autoLoginRepository: AutoLoginRepository,
    val authRepository: AuthRepository,
    val appRepository: AppRepository,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds an activation link that createAutoLoginActivateDirectDebitLink returns without calling
     * the API; nothing in this class assigns it, so it stays null unless another writer sets it.
     */
    internal var _directDebitActivateLink: String? = null

    internal val _uiState = MutableStateFlow(PaymentTypeUiState())
    /**
     * This is the same MutableStateFlow object as _uiState, so reads through either name see the
     * same value.
     */
    val uiState = _uiState

    init {
        // Each closure gets this view model, and all three run concurrently in viewModelScope, so
        // they are cancelled when the view model is cleared.
        viewModelScope.launch(block = PaymentTypeViewModelOnObserveProfileInfoClosure(this))
        viewModelScope.launch(block = PaymentTypeViewModelOnObserveDirectDebitAutoLinkClosure(this))
        viewModelScope.launch(block = PaymentTypeViewModelPreparePaymentRequiredDataClosure(this))
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        // Only onResume does work among the lifecycle callbacks, and only once this object is
        // registered as an observer; each resume starts a new refresh coroutine.
        viewModelScope.launch(block = PaymentTypeViewModelRefreshProfileClosure(this))
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    // fetches the profile only when a user token is available
    internal suspend fun fetchUserProfile() {
        // An Error result, or a Success holding a null or empty token, skips the fetch entirely.
        val tokenResult = authRepository.getUserToken()
        if (tokenResult is DataResult.Success && !tokenResult.value.isNullOrEmpty()) {
            profileRepository.fetchProfile()
        }
    }

    internal suspend fun updateUiStateAfterPreparingPaymentRequiredData(paymentRequiredData: PaymentRequiredData) {
        // Storing the new data first matters, because updatePaymentTypeList and the warning check
        // below read amountToPay back from _uiState rather than from the argument.
        updatePaymentRequiredData(UiState.Success(paymentRequiredData))
        updatePaymentTypeList(directDebitStatus = _uiState.value.directDebitStatus)
        // The warning's visibility uses the status that updatePaymentTypeList just stored; it is
        // emitted later from a launched coroutine, not inside this suspend call.
        updateWarningBoxStatus(
            isVisible =
                isAmountToPayExceedDirectDebitMaxTransaction(
                    directDebitStatus = _uiState.value.directDebitStatus,
                    amountToPay = _uiState.value.paymentRequiredData.value?.amountToPay,
                ),
            message =
                "مبلغ پرداختی از سقف تراکنش پرداخت مستقیم شما بیش\u200cتر است.\nبرای تغییر سقف تراکنش می\u200cتوانید به بخش تنظیمات «پرداخت مستقیم» در منوی اصلی مراجعه کنید.",
        )
    }

    /**
     * Every optional argument defaults to null, and sourceType is always null in the result.
     */
    internal fun createPaymentRequiredData(
        debtAmount: Int?,
        amountToPay: Int,
        debtId: String? = null,
        prepaymentGift: String? = null,
        invoiceAutoPaymentId: String? = null,
    ) = PaymentRequiredData(
        invoiceId = debtAmount,
        amountToPay = amountToPay,
        callbackLink = debtId,
        gateway = invoiceAutoPaymentId,
        paymentButtonText = prepaymentGift, sourceType = null,
    )

    internal suspend fun updatePaymentTypeList(
        directDebitStatus: DirectDebitStatus,
        isDisabled: Boolean = false,
    ) {
        // Null while payment data is not yet loaded, which makes every direct-debit item unusable
        // below.
        val amountToPay = _uiState.value.paymentRequiredData.value?.amountToPay
        val updatedItems =
            _uiState.value.paymentTypeList.map { item ->
                // direct debit is usable when the amount is known and fits its max transaction
                val isSelected =
                    (amountToPay != null) &&
                        (
                            !directDebitStatus.isActivated ||
                                (
                                    directDebitStatus.isActivated &&
                                        directDebitStatus.maxTransactionAmount >= amountToPay
                                )
                        ) &&
                        !isDisabled
                // Example: activated, max 500000, amount 600000 gives isSelected false, so direct
                // debit is disabled and unselected while every other item is marked selected. Not
                // activated with amount 1000 gives true, so direct debit is enabled and selected
                // and the others are unselected.
                if (item.type == PaymentType.DirectDebit) {
                    val maxTransactionAmount = directDebitStatus.maxTransactionAmount
                    item.copy(
                        description =
                            if (maxTransactionAmount > 0) {
                                // A positive max shows a limit label with the formatted amount and
                                // currency in parentheses, and the parentheses are dropped when
                                // formatting returns null or empty; zero or a negative max shows a
                                // fixed slogan instead.
                                val formattedMaxTransactionAmount =
                                    appRepository.formatPriceBasedOnCurrentCurrency(
                                        maxTransactionAmount,
                                    )
                                "سقف تراکنش: " + "${"($formattedMaxTransactionAmount ${getCurrencyFormat()})".takeIf { !formattedMaxTransactionAmount.isNullOrEmpty() } ?: ""}"
                            } else {
                                "بدون معطلی پرداخت کن!"
                            },
                        isEnabled = isSelected,
                        isSelected = isSelected,
                    )
                } else {
                    // Non-direct-debit items take the opposite selection, so exactly one of the
                    // two kinds is selected per call.
                    item.copy(
                        isSelected = !isSelected,
                    )
                }
            }

        // The button text is derived from the updated list, so the new selection and the new
        // status are both reflected in a single emission.
        _uiState.emit(
            _uiState.value.copy(
                paymentTypeList = updatedItems,
                buttonText =
                    updateButtonText(
                        paymentTypeList = updatedItems,
                        directDebitStatus = directDebitStatus,
                        amountToPay = amountToPay,
                    ),
                directDebitStatus = directDebitStatus,
            ),
        )
    }

    // this method is for create new auto-login link.
    @Suppress("ReturnCount")
    private suspend fun createAutoLoginActivateDirectDebitLink(destinationUrl: String): String? {
        // check if any direct debit link exists in memory first, then continue the work.

        _directDebitActivateLink?.let {
            // A cached link short-circuits the call, so ioDispatcher and the repository are not
            // used.
            return it
        }

        // no link in memory, so call the auto-login api

        val bodyParams = AutoLoginBody(destinationUrl)
        val response =
            withContext(ioDispatcher) {
                autoLoginRepository.createAutoLoginActivateDirectDebitPaymentLink(bodyParams)
            }

        return when (response) {
            is DataResult.Success ->
                response.value.data.link
            is DataResult.Error -> {
                // On failure the selection falls back to Ipg and a warning box is shown before
                // null is returned; onActivateDirectDebit then also shows an error alert for the
                // same null.
                setSelectedItemInPaymentTypeList(PaymentType.Ipg)
                updateWarningBoxStatus(
                    isVisible = true,
                    message =
                        "هم\u200cاکنون امکان فعال کردن پرداخت مستقیم وجود ندارد. لطفا پرداخت خود را از درگاه بانکی پی بگیرید.",
                )
                null
            }
        }
    }

    private fun formattedPriceWithCurrency(amount: Int) =
        appRepository.formatPriceBasedOnCurrentCurrency(amount)

    /**
     * Treats both an empty value and the literal text "null" as absent, so callers get either a
     * real value or null.
     */
    fun getCallback() =
        savedStateHandle.get<String>("callback")?.takeIf { value ->
            value.isNotEmpty() && value != "null"
        }

    /**
     * The currency label falls back to a fixed default when the repository returns null.
     */
    private fun getCurrencyFormat() = appRepository.getCurrencyFormatted() ?: "تومان"

    /**
     * Requires at least one selected item; first throws NoSuchElementException on an empty list or
     * when nothing is selected.
     */
    private fun getCurrentlySelectedItem(paymentTypeList: List<PaymentTypeItem>) =
        paymentTypeList.first { item -> item.isSelected }

    /**
     * Navigation arguments arrive as strings; non-numeric text such as "12a" becomes null instead
     * of throwing.
     */
    internal fun getInitialAmountToPay() =
        savedStateHandle.get<String>("amount")?.toIntOrNull()

    internal fun getInvoiceId() =
        savedStateHandle.get<String>("invoiceId")?.toIntOrNull()

    /**
     * A missing amount or an inactive direct debit never counts as exceeding.
     */
    internal fun isAmountToPayExceedDirectDebitMaxTransaction(
        directDebitStatus: DirectDebitStatus,
        amountToPay: Int?,
    ): Boolean {
        if (amountToPay == null) return false
        if (!directDebitStatus.isActivated) return false

        // Equality counts as exceeding: max 500000 and amount 500000 returns true.
        return amountToPay >= directDebitStatus.maxTransactionAmount
    }

    private suspend fun onActivateDirectDebit(
        invoiceId: Int,
        navigateTo: (directDebitLink: String) -> Unit,
    ) {
        // get the direct debit activation link, then open it.

        val directDebitLink =
            createAutoLoginActivateDirectDebitLink(
                destinationUrl =
                    "https://payments.example/user/direct-debit/0?app=true&invoice_id=$invoiceId",
            )
        // The caller's navigateTo callback runs only with a non-null link; otherwise an alert is
        // shown and nothing navigates.
        if (directDebitLink == null) {
            showErrorAlert(
                errorBody = ApiErrorBody(
                    errorMessage = "هم\u200cاکنون امکان فعال کردن پرداخت مستقیم وجود ندارد. لطفا پرداخت خود را از درگاه بانکی پی بگیرید.",
                ),
            )
        } else {
            navigateTo(directDebitLink)
        }
    }

    /**
     * Depends on getCurrentlySelectedItem, so the same at-least-one-selected precondition applies
     * to every caller of this method.
     */
    private fun updateButtonText(
        paymentTypeList: List<PaymentTypeItem>,
        directDebitStatus: DirectDebitStatus,
        amountToPay: Int?,
    ): String? =
        when (getCurrentlySelectedItem(paymentTypeList).type) {
            // For an activated direct debit, a known amount wins, then the buttonText argument,
            // then a default label; an inactive direct debit always asks the user to activate it.
            PaymentType.DirectDebit ->
                if (directDebitStatus.isActivated) {
                    amountToPay?.let {
                        val formattedAmount = formattedPriceWithCurrency(it)
                        "پرداخت ${"($formattedAmount ${getCurrencyFormat()})".takeIf { !formattedAmount.isNullOrEmpty() } ?: ""}"
                    } ?: savedStateHandle.get<String>("buttonText") ?: "پرداخت"
                } else {
                    "فعال\u200cسازی پرداخت مستقیم"
                }
            // For Ipg the buttonText argument wins over the computed label, and a missing amount
            // is formatted as 0.
            PaymentType.Ipg -> {
                savedStateHandle.get<String>("buttonText")
                    ?: run {
                        val formattedAmount =
                            formattedPriceWithCurrency(amount = amountToPay ?: 0)
                        "پرداخت ${"($formattedAmount ${getCurrencyFormat()})".takeIf { !formattedAmount.isNullOrEmpty() } ?: ""}"
                    }
            }
        }

    /**
     * Both the new list and the button text are computed right away from the current state, so
     * later changes to _uiState before the launched emit are not merged in.
     */
    fun setSelectedItemInPaymentTypeList(paymentType: PaymentType) {
        val updatedItems =
            _uiState.value.paymentTypeList.map { item ->
                item.copy(
                    isSelected = item.type == paymentType,
                )
            }
        val directDebitStatus = _uiState.value.directDebitStatus

        val uiStateUpdated =
            _uiState.value.copy(
                paymentTypeList = updatedItems,
                buttonText =
                    updateButtonText(
                        paymentTypeList = updatedItems,
                        directDebitStatus = directDebitStatus,
                        amountToPay = _uiState.value.paymentRequiredData.value?.amountToPay,
                    ),
            )

        viewModelScope.launch { _uiState.emit(uiStateUpdated) }
    }

    @Suppress("ReturnCount", "LongParameterList")
    suspend fun onPayUsingIpg(
        amountToPay: Int,
        debtId: String?,
        invoiceAutoPaymentId: Int,
        paymentMethod: String,
        gateway: String,
        navigateTo: (destinationPage: String, exitPage: String) -> Unit,
        showExternalBrowser: (paymentUrl: String) -> Unit,
    ) {
        // An empty or null debt id is sent as null; true and null are fixed for every IPG request.
        val bodyParams = PaymentBody(amountToPay, debtId.takeIf { !it.isNullOrEmpty() }, true, invoiceAutoPaymentId, paymentMethod, null)
        val response =
            withContext(ioDispatcher) {
                paymentTypeRepository.fetchIpgPayment(
                    paymentBody = bodyParams,
                    gateway = gateway,
                )
            }
        // On Success, navigation plus a 3500 ms success alert happens only for paymentType
        // DIRECT_DEBIT and opening the browser only for IPG; any other paymentType produces no
        // visible result.
        when (response) {
            is DataResult.Success -> {
                if (bodyParams.paymentType == "DIRECT_DEBIT") {
                    navigateTo(
                        "Debts",
                        "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}",
                    )
                    showAlertUseCase.alertHandler.showAlertWithDuration(
                        model =
                            AlertModel("پرداخت شما با موفقیت انجام شد.", type = 3),
                        durationInMillis = 3500L,
                    )
                } else if (bodyParams.paymentType == "IPG") {
                    showExternalBrowser(response.value.paymentUrl)
                }
            }
            is DataResult.Error -> {
                showErrorAlert(response.errorBody)
            }
        }
    }

    @Suppress("ReturnCount")
    suspend fun onPayUsingWallet(
        amountToPay: Int,
        debtsId: String?,
        invoiceAutoPaymentId: Int,
        gateway: String,
        navigateTo: (destinationPage: String, exitPage: String) -> Unit,
    ) {
        // Unlike onPayUsingIpg, the debt id is passed as given, including an empty string, and the
        // method is always "IPG".
        val bodyParams = PaymentBody(amountToPay, debtsId, true, invoiceAutoPaymentId, "IPG", null)
        val response =
            withContext(ioDispatcher) { paymentTypeRepository.fetchWalletPayment(gateway, bodyParams) }
        return when (response) {
            is DataResult.Success -> {
                navigateTo("Debts", "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}")
            }
            is DataResult.Error ->
                showErrorAlert(response.errorBody)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    suspend fun onPaymentButtonPressed(
        navigateTo: (destinationPage: String, exitPage: String) -> Unit,
        showExternalBrowser: (paymentLink: String) -> Unit,
    ) {
        // Reads the selection once; activation takes priority over paying whenever direct debit is
        // selected but not active.
        val currentlySelectedItem = getCurrentlySelectedItem(_uiState.value.paymentTypeList)

        val isActivate = _uiState.value.directDebitStatus.isActivated
        if (currentlySelectedItem.type == PaymentType.DirectDebit && !isActivate) {
            // A missing or non-numeric invoiceId means no activation attempt and no feedback, and
            // the method still returns.
            getInvoiceId()?.let { invoiceId ->
                onActivateDirectDebit(
                    invoiceId = invoiceId,
                    navigateTo = showExternalBrowser,
                )
            }
            return
        }

        // The enum constant's name is sent as the payment method string.
        val paymentMethod = currentlySelectedItem.type.name

        // With no payment data loaded, pressing the button does nothing.
        _uiState.value.paymentRequiredData.value?.let { paymentRequiredData ->

            val amountToPay = paymentRequiredData.amountToPay
            // Missing arguments become defaults: callback to "", invoiceId to 0 and gateway to "".
            val debtsId = getCallback() ?: ""
            val invoiceAutoPaymentId = getInvoiceId() ?: 0
            val gateway = savedStateHandle.get<String>("gateway")

            // A positive amount goes through the IPG endpoint; zero or a negative amount goes
            // through the wallet endpoint.
            if (amountToPay > 0) {
                onPayUsingIpg(
                    amountToPay = amountToPay,
                    debtId = debtsId,
                    invoiceAutoPaymentId = invoiceAutoPaymentId,
                    paymentMethod = paymentMethod,
                    gateway = gateway ?: "",
                    navigateTo = navigateTo,
                    showExternalBrowser = showExternalBrowser,
                )
            } else onPayUsingWallet(amountToPay, debtsId, invoiceAutoPaymentId, gateway ?: "", navigateTo)
        }
    }

    /**
     * Error alerts use the largest Long as their duration, unlike the fixed 3500 ms success alert.
     */
    internal fun showErrorAlert(errorBody: ApiErrorBody) {
        showAlertUseCase.apiErrorAlert(
            errorBody = errorBody,
            duration = Long.MAX_VALUE,
        )
    }

    internal suspend fun updatePaymentRequiredData(
        uiState: UiState<PaymentRequiredData, ApiErrorBody>,
    ) {
        // The list and status are taken from the current state, so only the payment data and the
        // amount-dependent button text change here.
        val directDebitStatus = _uiState.value.directDebitStatus
        val paymentTypeList = _uiState.value.paymentTypeList
        val amountToPay = uiState.value?.amountToPay

        _uiState.emit(
            _uiState.value.copy(
                paymentRequiredData = uiState,
                buttonText =
                    updateButtonText(
                        paymentTypeList = paymentTypeList,
                        directDebitStatus = directDebitStatus,
                        amountToPay = amountToPay,
                    ),
            ),
        )
    }

    /**
     * The copy is taken synchronously at call time and emitted later from viewModelScope, so this
     * method can be called from non-suspending code.
     */
    fun updateWarningBoxStatus(
        isVisible: Boolean,
        message: String?,
    ) {
        val warningBoxStatus = WarningBoxStatus(isVisible = isVisible, message = message)
        val uiState = _uiState.value.copy(warningBoxStatus = warningBoxStatus)
        viewModelScope.launch { _uiState.emit(uiState) }
    }
}

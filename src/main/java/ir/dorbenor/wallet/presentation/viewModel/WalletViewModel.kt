// Stand-in: WalletViewModel is missing from the first commit. Its members are those WalletSheet and the
// WalletViewModel*Closure pieces use; the closures hold the bodies of fetchProfile, observerProfile,
// decreaseAmount, setInvoiceResponse and the payment analytics.
package ir.dorbenor.wallet.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.res.PayModel
import ir.dorbenor.wallet.presentation.sheet.model.WalletUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt view model behind the wallet sheet. All state lives in walletUiState. Profile loading,
 * invoice handling, amount decrease and analytics logging run in closure classes that receive this
 * instance, which is how they reach the public profileRepository and analyticsService.
 */
@HiltViewModel
class WalletViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val analyticsService: AnalyticsServiceWrapper,
    private val paymentThroughBankUseCase: PaymentThroughBankUseCase,
    private val paymentThroughWalletUseCase: PaymentThroughWalletUseCase,
) : ViewModel() {

    /**
     * Every update emits a copy of the current value, so fields the caller does not touch keep
     * their previous contents.
     */
    val walletUiState = MutableStateFlow(WalletUiState())

    /**
     * Two coroutines start on creation, launched in this order: the profile observer first, then
     * the profile fetch.
     */
    init {
        viewModelScope.launch(block = WalletViewModelObserverProfileClosure(this))
        viewModelScope.launch(block = WalletViewModelFetchProfileClosure(this))
    }

    /**
     * Both payment paths use this to turn an API error body into the WalletError carried inside
     * UiState.Error.
     */
    fun apiErrorConvertor(apiErrorBody: ApiErrorBody): WalletError = WalletError(apiErrorBody)

    /**
     * A null response is accepted and handed as-is to the closure, which owns the update.
     */
    fun setInvoiceResponse(invoiceResponse: CreateInvoiceResponse?) {
        viewModelScope.launch(block = WalletViewModelSetInvoiceResponseClosure(invoiceResponse, this))
    }

    /**
     * Adds to the current amount with no bounds check. For example, a currentAmount of 50000
     * followed by increaseAmount(10000) emits a state with 60000.
     */
    fun increaseAmount(amount: Int) {
        viewModelScope.launch {
            // The new value is emitted from a coroutine on viewModelScope, not assigned in place.
            walletUiState.emit(
                walletUiState.value.copy(currentAmount = walletUiState.value.currentAmount + amount)
            )
        }
    }

    fun decreaseAmount(amount: Int) {
        // The decrease logic, including any lower limit, lives entirely in the closure.
        viewModelScope.launch(block = WalletViewModelDecreaseAmountClosure(this, amount))
    }

    // The sheet opens the gateway's payment_url when the first of the pair turns true with a success
    suspend fun paymentThroughBank() {
        // The click is logged in a separate coroutine, so the payment request does not wait for
        // logging.
        viewModelScope.launch(block = WalletViewModelLogDebtClickBankPaymentClosure(this))
        // The first element of the pair is false during loading, so the sheet has no URL to open
        // yet.
        walletUiState.emit(walletUiState.value.copy(paymentThroughBank = Pair(false, UiState.Loading)))
        // The current amount is sent as it is. invoiceId is null when no invoice response has been
        // set.
        val result = paymentThroughBankUseCase(
            PayModel(
                amount = walletUiState.value.currentAmount,
                invoiceId = walletUiState.value.invoiceResponse?.invoiceId
            )
        )
        // On success the pair becomes (true, Success) and the sheet opens the payment URL. On
        // error it stays false and carries the converted WalletError. Because this is a suspend
        // function, cancelling the caller's coroutine stops it before this emit.
        walletUiState.emit(
            walletUiState.value.copy(
                paymentThroughBank = when (result) {
                    is DataResult.Success -> Pair(true, UiState.Success(result.value))
                    is DataResult.Error -> Pair(false, UiState.Error(apiErrorConvertor(result.errorBody)))
                }
            )
        )
    }

    /**
     * Pays an existing invoice from the wallet balance. This path needs an invoice, unlike the
     * bank path.
     */
    fun paymentThroughWallet() {
        viewModelScope.launch(block = WalletViewModelLogDebtClickWalletPaymentClosure(this))
        // Without an invoice id the click is still logged, but the method returns without touching
        // state, so no loading is shown.
        val invoiceId = walletUiState.value.invoiceResponse?.invoiceId ?: return
        viewModelScope.launch {
            // Loading is emitted before the use case suspends, so the sheet can show progress
            // straight away.
            walletUiState.emit(walletUiState.value.copy(paymentThroughWallet = UiState.Loading))
            when (val result = paymentThroughWalletUseCase(invoiceId)) {
                is DataResult.Success -> {
                    // The success value is stored first, then the profile is fetched again.
                    walletUiState.emit(walletUiState.value.copy(paymentThroughWallet = UiState.Success(result.value)))
                    // The return value is not read here. Any updated profile reaches the sheet
                    // only through whatever observes the repository.
                    profileRepository.fetchProfile()
                }

                is DataResult.Error -> walletUiState.emit(
                    walletUiState.value.copy(paymentThroughWallet = UiState.Error(apiErrorConvertor(result.errorBody)))
                )
            }
        }
    }
}

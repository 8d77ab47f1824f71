/*
 * Watches the profile flow and reacts only to successful results. For each profile it stores a new
 * DirectDebitStatus in the UI state and rebuilds the payment type list. It then checks whether the
 * current amount to pay exceeds the direct-debit transaction limit and sets the warning box to
 * match.
 */
package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.presentation.model.DirectDebitStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes profile updates to refresh direct-debit payment state.
 */
class PaymentTypeViewModelOnObserveProfileInfoClosure(
    private val model: PaymentTypeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.profileRepository.getProfileFlow().collectLatest { result ->
            if (result is DataResult.Success) {
                val profile = result.value
                // A null directDebitAmount becomes 0 in the status.
                val directDebitStatus =
                    DirectDebitStatus(
                        profile.directDebitActivated,
                        profile.directDebitAmount ?: 0,
                    )
                // The new status is emitted as a copy of the current UI state, so the other fields
                // keep their values.
                model._uiState.emit(model._uiState.value.copy(directDebitStatus = directDebitStatus))
                model.updatePaymentTypeList(directDebitStatus)

                // This is null while paymentRequiredData holds no value; the null is passed to the
                // limit check as is.
                val currentPaymentRequiredData = model._uiState.value.paymentRequiredData.value?.amountToPay
                val isAmountToPayExceedMaxTransactionVal =
                    model.isAmountToPayExceedDirectDebitMaxTransaction(directDebitStatus, currentPaymentRequiredData)
                // The check result controls the warning box, which is paired with a fixed Persian
                // message pointing to the direct-payment settings.
                model.updateWarningBoxStatus(
                    isAmountToPayExceedMaxTransactionVal,
                    "مبلغ پرداختی از سقف تراکنش پرداخت مستقیم شما بیش\u200cتر است.\nبرای تغییر سقف تراکنش می\u200cتوانید به بخش تنظیمات «پرداخت مستقیم» در منوی اصلی مراجعه کنید.",
                )
            }
        }
    }
}

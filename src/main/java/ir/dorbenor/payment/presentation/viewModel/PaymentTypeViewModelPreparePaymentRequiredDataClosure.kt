package ir.dorbenor.payment.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Prepares the payment-type screen body.
 *
 * If the caller already provides the amount, the data is built right away. Otherwise a loading state is shown, the
 * user profile is loaded and then the invoice info is fetched.
 */
class PaymentTypeViewModelPreparePaymentRequiredDataClosure(
    private val viewModel: PaymentTypeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val amountToPay = viewModel.getInitialAmountToPay()
        if (amountToPay != null) {
            // This path requires an invoice id to be set; the !! throws if it is missing.
            val paymentRequiredData = viewModel.createPaymentRequiredData(
                viewModel.getInvoiceId()!!,
                amountToPay,
            )
            viewModel.updateUiStateAfterPreparingPaymentRequiredData(paymentRequiredData)
            // A known amount skips the loading state and the profile fetch entirely.
            return
        }

        viewModel.updatePaymentRequiredData(UiState.Loading)
        viewModel.fetchUserProfile()

        val validInvoiceId = viewModel.getInvoiceId() ?: return
        // Launched in viewModelScope rather than awaited, so invoke returns before the invoice
        // info arrives.
        viewModel.viewModelScope.launch(
            block = PaymentTypeViewModelFetchInvoiceInfoClosure2(viewModel, validInvoiceId)
        )
    }
}

/*
 * Loads the invoice with the given invoiceId from the remote data source on the model's IO
 * dispatcher, then passes the result to the model. On success, the model builds payment-required
 * data from the invoice price and updates the UI state. On error, the model shows an alert and
 * stores an error state. Other results are ignored.
 */
package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PaymentTypeViewModelFetchInvoiceInfoClosure2(
    private val model: PaymentTypeViewModel,
    private val invoiceId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the remote call runs on ioDispatcher; the when branch below runs on the caller's
        // context once withContext returns.
        val response = withContext(model.ioDispatcher) {
            (model.invoiceRepository as InvoiceRepositoryImpl)
                .invoiceRemoteDataSource.fetchInvoiceInfo(invoiceId)
        }

        when (response) {
            is DataResult.Success -> {
                val paymentRequiredData = model.createPaymentRequiredData(
                    invoiceId,
                    response.value.data.price,
                )
                model.updateUiStateAfterPreparingPaymentRequiredData(paymentRequiredData)
            }

            is DataResult.Error -> {
                // The error body goes to two places: an alert, and the paymentRequiredData state
                // as UiState.Error.
                model.showErrorAlert(response.errorBody)
                model.updatePaymentRequiredData(UiState.Error(response.errorBody))
            }

            else -> {}
        }
    }
}

/*
 * Gathers the invoice screen state: required data, an invoice load state starting at
 * UiState.Empty, the discount input, and a default payment button label; copy() makes each change.
 */
package ir.dorbenor.payment.presentation.model

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse

data class InvoiceUiState(
    val invoiceRequiredDataState: InvoiceRequiredDataState = InvoiceRequiredDataState(),
    val invoiceInfo: UiState<CreateInvoiceResponse, ApiErrorBody> = UiState.Empty,
    val inputState: InputState = InputState(),
    val buttonText: String =  "پرداخت"
)

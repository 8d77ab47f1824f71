/*
 * A function object that maps an invoice to its type field.
 */
package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.presentation.model.payment.Invoice

object InvoiceViewModelValidateDiscountCodeInvoiceDebtTypesClosure : Function1<Invoice, Any?> {
    /**
     * Declared as non-null Any, narrowing the interface's Any? result.
     */
    override fun invoke(invoice: Invoice): kotlin.Any
    = invoice.type
}

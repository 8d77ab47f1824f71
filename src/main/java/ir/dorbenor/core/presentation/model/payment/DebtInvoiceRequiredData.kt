package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonClass

// Stand-in: InvoiceRequiredData, DebtInvoiceRequiredDataJsonAdapter and the debts screen use this class,
// which the first commit does not hold; its one field is the adapter's.
@JsonClass(generateAdapter = true)
data class DebtInvoiceRequiredData(
    val items: List<Invoice>,
)

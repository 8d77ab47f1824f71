/*
 * Renders the pay button under the debts list. On click, it turns the view model's selected
 * invoices into a JSON route for the invoice screen. The click launches a logging coroutine on the
 * view model's IO dispatcher, then reads carsInfo.first and invoicesMap from the view model's
 * state. It wraps them in InvoiceRequiredData, serializes that with Moshi and passes the route to
 * onNavigateToScreen.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.model.payment.DebtInvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModelLogDebtsPaymentClosure
import kotlinx.coroutines.launch

class DebtsScreenDebtsScreenClosure2x2x1x4(
    private val uiState: State<DebtsUiState>,
    private val debtsViewModel: DebtsViewModel,
    private val onNavigateToScreen: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The button is enabled only when totalPriceToPay is positive, and only then does its
        // label include the formatted price and currency.
        CustomFillButton(
            modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 16.dp).fillMaxWidth(),
            onClick = {
                val model = debtsViewModel
                model.viewModelScope.launch(model.ioDispatcher, block = DebtsViewModelLogDebtsPaymentClosure(model))
                val carId = model._uiState.value.carsInfo.first?.id
                val invoices = if (carId == null) {
                    // Without a car id no Invoice can be built, so the debts part is sent empty,
                    // and the id below falls back to an empty string.
                    emptyList()
                } else {
                    // Only entries with at least one value become invoices, and toSet drops
                    // duplicate values: keys A to [1, 2, 2] and B to [] yield one Invoice for A
                    // holding {1, 2}.
                    model._uiState.value.invoicesMap
                        .filter { it.value.isNotEmpty() }
                        .map { Invoice(carId, it.key, it.value.toSet()) }
                }
                val debtInvoiceRequiredData = DebtInvoiceRequiredData(invoices)
                val license = model._uiState.value.carsInfo.first?.license
                val id = model._uiState.value.carsInfo.first?.id?.toString() ?: ""
                val invoiceRequiredData = InvoiceRequiredData(
                    license,
                    id,
                    debts = debtInvoiceRequiredData
                )
                // The invoice screen receives its data as JSON inside the route
                val json = model.moshiConvertor.moshi.adapter(InvoiceRequiredData::class.java)
                    .toJson(invoiceRequiredData)
                onNavigateToScreen("Invoice/DEBT/$json")
            },
            enabled = uiState.value.totalPriceToPay > 0,
            buttonLeading = `ComposableSingletons$DebtsScreenKt`.walletIcon,
            text = if (uiState.value.totalPriceToPay > 0) {
                "\u067e\u0631\u062f\u0627\u062e\u062a (${
                    debtsViewModel.appRepository.formatPriceBasedOnCurrentCurrency(
                        uiState.value.totalPriceToPay
                    )
                } ${debtsViewModel.getCurrencyFormatted()})"
            } else {
                // A total of zero shows the plain label, and a negative total shows an empty
                // label.
                if (uiState.value.totalPriceToPay == 0) "\u067e\u0631\u062f\u0627\u062e\u062a" else ""
            },
        )
    }
}

/*
 * Builds the body of the invoice screen inside a Box. It reads the wallet, discount and warning
 * values from the state once, then lays out a scrollable list with a single item. That item stacks
 * the license row, the wallet toggle, the discount row, the payment details and an optional
 * warning. A confirm button row is drawn after the list, and the caller's callbacks are passed
 * straight through to the rows that use them.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.WarningBox
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.payment.presentation.model.InvoiceUiState
import ir.dorbenor.payment.presentation.widget.DiscountRow
import ir.dorbenor.payment.presentation.widget.MinimalLicenseRow
import ir.dorbenor.payment.presentation.widget.PaymentDetailsRows
import ir.dorbenor.payment.presentation.widget.UseWalletRow

/**
 * Wallet, discount and warning content all depend on invoiceInfo.value, so while it is null those
 * parts are hidden and only the license, the details rows and the button appear.
 */
@Composable
fun BoxScope.InvoiceMainContent(
    state: InvoiceUiState,
    license: String?,
    sourceType: String?,
    finalPriceFormatted: String?,
    buttonText: String,
    currency: String,
    onSwitchToggle: (Boolean) -> Unit,
    onOpenDiscountSheet: suspend () -> Unit,
    onRemoveDiscountFromInvoice: suspend () -> Unit,
    onChoosePaymentType: suspend () -> Unit
) {
    val isWalletBeingUsed = state.invoiceRequiredDataState.isWalletBeingUsed
    val userBalance = state.invoiceInfo.value?.balance
    // Falls back to empty so the wallet label never prints the text null when only the formatted
    // balance is missing.
    val balanceCurrencyFormatted = state.invoiceInfo.value?.balanceCurrencyFormatted ?: ""
    // Comparing with true treats a null invoice, or a null flag, as hidden.
    val isDiscountRowVisible = state.invoiceInfo.value?.hasDiscount == true
    val discountCode = state.invoiceRequiredDataState.checkedDiscountCode
    val warningText = state.invoiceInfo.value?.warningText
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        item {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(16.dp))
                // The license row is skipped for a null license, but the divider below is still
                // drawn.
                if (license!=null){
                    MinimalLicenseRow(license)
                }
                SectionDivider()
                // Forces right-to-left layout for the wallet, discount, details and warning rows
                // whatever the device direction; the license row above keeps the ambient
                // direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

                    // The label joins the formatted balance and the currency with a space, for
                    // example 1,000 and the currency name.
                    if (userBalance != null) {
                        UseWalletRow(
                            isWalletBeingUsed,
                            "${balanceCurrencyFormatted} ${currency}",
                            onUseWalletSwitchToggle = onSwitchToggle
                        )
                        SectionDivider()
                    }

                    // Discount Section
                    if (isDiscountRowVisible) {
                        DiscountRow(
                            discountCode = discountCode,
                            onOpenDiscountSheet = onOpenDiscountSheet,
                            onRemoveDiscountFromInvoice = onRemoveDiscountFromInvoice
                        )
                        SectionDivider()
                    }

                    // Always drawn, even while the invoice info is still null.
                    PaymentDetailsRows(
                        isWalletBeingUsed,
                        state.invoiceInfo.value,
                        sourceType,
                        finalPriceFormatted,
                        currency
                    )

                    if(warningText!=null){
                        Spacer(modifier = Modifier.requiredSize(24.dp))
                        WarningBox(warningText)
                    }
                    // The tall trailing space lets the end of the list scroll clear of the button
                    // row, which is drawn after the list in the same Box and so sits over it.
                    Spacer(modifier = Modifier.requiredSize(200.dp))
                }
            }
        }
    }
    CustomButtonRow(
        onConfirm = onChoosePaymentType,
        confirmButtonText = buttonText
    )
}

/**
 * Full-width themed divider with 20dp of space above and below, used between invoice sections.
 */
@Composable
fun SectionDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        color = LocalColors.current.iGreyLightest
    )
}

/*
 * Shows the pre-invoice inside a modal discount-sheet layout and passes the user's actions to
 * InvoiceViewModel. State flows one way: the view model's uiState is collected once and read by
 * both the sheet and the Scaffold content. The callbacks call view-model methods that change that
 * state. The discount sheet is opened and hidden through coroutines on the composition scope. A
 * snapshot flow over the sheet state is collected for as long as that state object lives. Choosing
 * to pay either pays from the wallet at once or opens the payment-type route.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel
import ir.dorbenor.payment.presentation.widget.DiscountBottomSheet
import kotlinx.coroutines.launch

/**
 * The pre-invoice (the project's own screen, missing from the first commit; written from its route body
 * DorbenorAppAttachInvoiceScreenClosure3 and the closures InvoiceScreenInvoiceScreen*): the header, the invoice's
 * totals (InvoiceMainContent) with the wallet switch and the discount row, and the discount sheet. The button pays
 * from the wallet when the wallet covers the invoice, else leads to the payment type.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InvoiceScreen(
    onBack: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onLaunchBrowser: (String) -> Unit,
    onNavigateToScreenWithPopUp: (String, String) -> Unit,
    sourceType: String?,
    invoiceRequiredData: String?,
    invoiceViewModel: InvoiceViewModel = hiltViewModel(),
) {
    val uiState = invoiceViewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // skipHalfExpanded lets the discount sheet move only between hidden and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Keyed on the sheet state object, so the collection starts once and restarts only if a new
    // state object is remembered.
    LaunchedEffect(bottomSheetState) {
        snapshotFlow(InvoiceScreenInvoiceScreenClosure1x1(bottomSheetState))
            .collect(InvoiceScreenInvoiceScreenClosure1x2({ focusManager.clearFocus() }, invoiceViewModel))
    }
    val onOpenDiscountSheet: () -> Unit = { scope.launch(block = InvoiceScreenInvoiceScreenOnOpenDiscountSheetClosure1x1(bottomSheetState)) }
    val onDismissDiscountSheet: () -> Unit = { scope.launch(block = InvoiceScreenInvoiceScreenOnDismissDiscountSheetClosure1x1(bottomSheetState)) }

    // Each typed value is passed with false and null. Registering a discount closes the sheet only
    // when onApplyDiscountToInvoice returns true.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            DiscountBottomSheet(
                onDismiss = onDismissDiscountSheet,
                inputState = uiState.value.inputState,
                onDiscountCodeValueChanged = { invoiceViewModel.updateDiscountInputState(it, false, null) },
                onRegisterDiscountCodePressed = { if (invoiceViewModel.onApplyDiscountToInvoice()) onDismissDiscountSheet() },
            )
        },
    ) {
        // The wallet switch keeps the checked discount code. Removing the discount clears both
        // values and refetches with no code. Retrying refetches with the checked code, so an
        // applied discount survives a failed load.
        Scaffold(
            topBar = InvoiceScreenInvoiceScreenClosure3x1(onBack, 0),
            content = InvoiceScreenInvoiceScreenClosure3x2(
                uiState = uiState,
                invoiceViewModel = invoiceViewModel,
                sourceType = sourceType.orEmpty(),
                onUseWalletSwitchToggle = { invoiceViewModel.updateInvoiceRequiredData(it, uiState.value.invoiceRequiredDataState.checkedDiscountCode) },
                onOpenDiscountSheet = onOpenDiscountSheet,
                onRemoveDiscountFromInvoice = {
                    invoiceViewModel.updateInvoiceRequiredData(null, null)
                    invoiceViewModel.fetchInvoice(null)
                },
                onChoosePaymentType = {
                    uiState.value.invoiceInfo.value?.let { invoice ->
                        val amount = invoiceViewModel.getAmountToPay()
                        // gateway is null when there is no required data or inquiry; the wallet
                        // path sends it as an empty string.
                        val gateway = invoiceViewModel.invoiceRequiredData?.policePenaltyInquiry?.getaway
                        // An amount of 0 pays from the wallet straight away with an empty second
                        // argument; any other amount goes to the payment-type screen.
                        if (amount == 0) {
                            invoiceViewModel.createWalletPayment(invoice.invoiceId, "", amount, gateway.orEmpty(), onNavigateToScreenWithPopUp)
                        } else {
                            // Nulls are written as the text "null": invoice 57, amount 120000,
                            // source "fine" and no gateway give
                            // "PaymentType/true/57/120000/null/fine/null/null".
                            onNavigateToScreen("PaymentType/true/${invoice.invoiceId}/$amount/null/$sourceType/$gateway/null")
                        }
                    }
                },
                dirty = 0,
                onTryAgainPressed = { invoiceViewModel.fetchInvoice(uiState.value.invoiceRequiredDataState.checkedDiscountCode) },
            ),
        )
    }
}

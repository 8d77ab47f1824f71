/*
 * Shows the payment-type choice as a header, a scrolling list and a pay button row, all driven by
 * PaymentTypeViewModel. State flows one way. The view model's uiState is collected into Compose
 * state that the list and the button read. A tapped item's type goes back as the new selection,
 * and the pay button hands the view model the pop-up navigation and browser-launch callbacks to
 * act on.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState
import ir.dorbenor.payment.presentation.viewModel.PaymentTypeViewModel

/**
 * The choice of payment type (the project's own screen, missing from the first commit; written from its route body
 * DorbenorAppAttachPaymentTypeScreenClosure9 and the closures PaymentTypeScreenMainPaymentTypeContent*): the types
 * (direct debit, bank gateway), the warning box and the pay button. The view model reads the route's arguments.
 */
@Composable
fun PaymentTypeScreen(
    onBack: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToScreenWithPopUp: (String, String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onLaunchBrowser: (String) -> Unit,
    success: String?,
    invoiceId: String?,
    amount: String?,
    buttonText: String?,
    sourceType: String?,
    paymentType: String?,
    callback: String?,
    paymentTypeViewModel: PaymentTypeViewModel = hiltViewModel(),
) {
    // Collected as Compose state, so each new PaymentTypeUiState recomposes the list and the
    // button together.
    val uiState = paymentTypeViewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(LocalColors.current.iWhite)) {
        CustomHeader("انتخاب روش پرداخت", onBackPressed = onBack)
        // weight(1f) gives the list all the height the header and button row leave, so the button
        // stays at the bottom however long the list grows.
        MainPaymentTypeContent(
            state = uiState.value,
            onPaymentTypeItemPressed = { paymentTypeViewModel.setSelectedItemInPaymentTypeList(it.type) },
            modifier = Modifier.weight(1f),
        )
        // The button stays disabled unless paymentRequiredData is UiState.Success. A null
        // buttonText falls back to the default pay label.
        CustomButtonRow(
            onConfirm = { paymentTypeViewModel.onPaymentButtonPressed(onNavigateToScreenWithPopUp, onLaunchBrowser) },
            confirmButtonText = uiState.value.buttonText ?: "پرداخت",
            confirmButtonEnable = uiState.value.paymentRequiredData is UiState.Success,
        )
    }
}

@Composable
private fun MainPaymentTypeContent(
    state: PaymentTypeUiState,
    onPaymentTypeItemPressed: (ir.dorbenor.payment.presentation.model.PaymentTypeItem) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(20.dp)) {
        item(content = `ComposableSingletons$PaymentTypeScreenKt`.choosePaymentMethodTitle)
        // One row per paymentTypeList entry, addressed by index. An empty list leaves only the
        // title and the trailing item.
        items(state.paymentTypeList.size) { index ->
            PaymentTypeScreenMainPaymentTypeContentClosure1x1(state, onPaymentTypeItemPressed, 0)(this, index)
        }
        // The trailing item receives the whole state rather than one entry.
        item { PaymentTypeScreenMainPaymentTypeContentClosure1x2(state)(this) }
    }
}

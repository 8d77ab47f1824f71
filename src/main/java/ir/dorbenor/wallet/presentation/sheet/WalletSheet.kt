/*
 * Renders a right-to-left wallet payment bottom sheet whose content is driven by WalletViewModel's
 * walletUiState. WalletSheet passes its invoice argument to the view model on each composition and
 * watches the bank-payment state; on success it opens the returned paymentUrl through an
 * ACTION_VIEW intent and navigates up. Each content composable collects the same state flow. When
 * an invoice is present, RenderContentBodyBasedOnPaymentType shows its price breakdown; otherwise
 * it shows amount controls built from preset top-up buttons and a plus/minus row. RenderActions
 * offers either a wallet or a bank button, depending on the invoice's canUseWallet flag.
 */
package ir.dorbenor.wallet.presentation.sheet

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.wallet.presentation.res.WalletResources
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import kotlinx.coroutines.launch

/**
 * Groups digits in threes from the right by reversing the string, chunking it, joining the chunks
 * with commas and reversing again. For example, "1250000" becomes "0000521", then "000", "052",
 * "1", then "000,052,1", and finally "1,250,000". A string of three or fewer characters comes back
 * unchanged. It expects a plain digit string such as the toString of an amount.
 */
private fun addThousandsSeparators(input: String): String {
    return input.reversed().chunked(3).joinToString(",").reversed()
}

/**
 * Shows the view model's currentAmount between a plus and a minus button, each of which changes
 * the amount by a fixed step of 10000. Both buttons are fixed at 40dp, and the weighted text takes
 * all the width left between them. Under the Rtl direction set by WalletSheet, Arrangement.Start
 * puts the first child, the plus button, at the right edge.
 */
@Composable
fun IncreaseAndDecreasePriceContent(viewModel: WalletViewModel) {
    // Collecting here makes this row recompose whenever walletUiState emits, so the shown amount
    // follows increaseAmount and decreaseAmount.
    val state = viewModel.walletUiState.collectAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDimensions.current.paddingExtraSmall, horizontal = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomOutlinedButton(
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp),
            onClick = { viewModel.increaseAmount(10000) },
            showInCircleShape = true,
        ) {
            RTLText(text = "+")
        }
        // The amount is formatted with the local separator helper, and the currency suffix is
        // appended after a space.
        RTLText(
            text = "${addThousandsSeparators(state.value.currentAmount.toString())} ریال",
            modifier = Modifier.weight(8f),
            color = LocalColors.current.iBlueDark,
            textAlign = TextAlign.Center,
        )

        CustomOutlinedButton(
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp),
            onClick = { viewModel.decreaseAmount(10000) },
            showInCircleShape = true,
        ) {
            RTLText(text = "-")
        }
    }
}

/**
 * Emits a caption and then exactly one payment button. The wallet button appears only when
 * invoiceResponse is non-null and canUseWallet is true; a null invoice or a false flag shows the
 * bank-gateway button instead.
 */
@Composable
fun RenderActions(viewModel: WalletViewModel, onNavigateToWebView: (String, String) -> Unit) {
    val state = viewModel.walletUiState.collectAsState()

    // This scope is tied to the composable, so a payment coroutine still running is cancelled if
    // RenderActions leaves the composition.
    val scope = rememberCoroutineScope()
    // The bank path is launched in a coroutine, while the wallet path calls the view model
    // directly from the click handler.
    val onPayThroughIpgPressed: () -> Unit = {
        scope.launch {
            viewModel.paymentThroughBank()
        }
    }
    RTLText(
        text = "پرداخت از طریق:",
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
    )

    // Comparing with true treats a null invoice and a null flag the same as false.
    if (state.value.invoiceResponse?.canUseWallet == true) {
        CustomOutlinedButton(
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = { viewModel.paymentThroughWallet() },
            text = "کیف پول",
        )
    } else {
        CustomFillButton(
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = { onPayThroughIpgPressed() },
            text = "درگاه بانکی",
        )
    }
}

/**
 * Chooses between three layouts. With no invoice it shows the amount controls. With an invoice
 * whose amountToCharge is non-null and at most zero, such as 0 or -5000, it shows only the total
 * and any positive discount. Otherwise, when amountToCharge is null or positive, it shows the
 * discount, gift credit, total, the amount still to charge, and an optional warning.
 */
@Composable
fun RenderContentBodyBasedOnPaymentType(viewModel: WalletViewModel) {
    val state = viewModel.walletUiState.collectAsState()
    // The remember is keyed on the invoice, so the state holder is rebuilt with the new value
    // whenever the invoice changes. It therefore always mirrors the view model's current invoice.
    val invoiceResponse = remember(state.value.invoiceResponse) { mutableStateOf(state.value.invoiceResponse) }

    val colors = LocalColors.current
    val dimens = LocalDimensions.current

    val response = invoiceResponse.value
    if (response != null) {
        // The value is copied into a local so that the smart cast to non-null holds for the
        // comparisons below.
        val amountToCharge = response.amountToCharge
        if (amountToCharge != null && amountToCharge <= 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                RTLText(
                    text = "مبلغ قابل پرداخت",
                    color = colors.iBlueDark,
                )
                // totalPrice must be non-null whenever this branch renders, because the !! throws
                // a NullPointerException otherwise.
                RTLText(
                    text = WalletResources.formatRial(WalletResources.formatCurrency(response.totalPrice!!)),
                    color = colors.iBlueDark,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The discount row and its divider appear only for a non-null discount greater than
            // zero; a discount of 0 shows nothing.
            response.discount?.let { discount ->
                if (discount > 0) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        RTLText(
                            text = "تخفیف",
                            color = colors.iBlueDark,
                        )
                        RTLText(
                            text = WalletResources.formatRial(WalletResources.formatCurrency(response.discount ?: 0)),
                            color = colors.iBlueDark,
                        )
                    }
                    Divider(
                        modifier = Modifier.height(1.dp),
                        color = colors.iWhite,
                    )
                }
            }
        } else {
            // In this branch, positive amounts are formatted with addThousandsSeparators plus the
            // currency suffix rather than with WalletResources.
            val discount = response.discount
            if (discount != null && discount > 0) {
                // A shadow with zero elevation draws no shadow, but it still clips the row to the
                // rounded shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(elevation = 0.dp, shape = RoundedCornerShape(12.dp)),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        RTLText(
                            text = "تخفیف",
                            color = colors.iBlueDark,
                        )
                        RTLText(
                            text = "${addThousandsSeparators(discount.toString())} ریال",
                            color = colors.iBlueDark,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            } else {
                // Both outcomes add the same 8dp gap, so the rows below keep their position
                // whether or not the discount row is shown.
                Spacer(modifier = Modifier.height(8.dp))
            }

            val giftPrice = response.giftPrice
            if (giftPrice != null && giftPrice > 0) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(elevation = 0.dp, shape = RoundedCornerShape(12.dp)),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        RTLText(
                            text = "اعتبار هدیه",
                            color = colors.iBlueDark,
                        )
                        RTLText(
                            text = "${addThousandsSeparators(giftPrice.toString())} ریال",
                            color = colors.iBlueDark,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            } else {
                // This mirrors the discount block, so the total row keeps its offset when no gift
                // credit is shown.
                Spacer(modifier = Modifier.height(8.dp))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                RTLText(
                    text = "مبلغ قابل پرداخت",
                    color = colors.iBlueDark,
                )
                RTLText(
                    text = WalletResources.formatRial(WalletResources.formatCurrency(response.totalPrice!!)),
                    color = colors.iBlueDark,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Within this branch, amountToCharge is either null or greater than zero, so this row
            // renders exactly when it is positive; zero never reaches it.
            if (amountToCharge != null && amountToCharge >= 0) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    RTLText(
                        text = "نیاز به افزایش اعتبار",
                        color = colors.iBlueDark,
                    )
                    RTLText(
                        text = WalletResources.formatRial(WalletResources.formatCurrency(amountToCharge)),
                        color = colors.iBlueDark,
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The warning appears only for non-null text that is not blank, and it is capped at
            // three lines.
            response.warningText?.takeIf { it.isNotBlank() }?.let {
                // The order of the modifiers sets the layout. The first padding leaves an outer
                // margin around the card, the shadow and background fill the card itself, and the
                // final padding insets the text inside it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimens.paddingLarge)
                        .shadow(elevation = 1.dp, shape = RoundedCornerShape(8.dp))
                        .background(colors.iGreyLightest)
                        .padding(dimens.paddingSmall),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        RTLText(
                            text = it,
                            modifier = Modifier.fillMaxWidth(),
                            color = colors.iBlueDark,
                            maxLines = 3,
                        )
                    }
                }
            }
        }
    } else {
        WalletControlsContent(viewModel)
    }
}

/**
 * Emits two sibling rows into the caller's layout: a row of preset top-up buttons followed by the
 * plus/minus row.
 */
@Composable
fun WalletControlsContent(viewModel: WalletViewModel) {
    val dimens = LocalDimensions.current
    // Each preset button has weight 1f, so the three split the width equally. The gaps between
    // them are the 8dp from spacedBy plus each extra spacer.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimens.paddingLarge),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CustomOutlinedButton(
            modifier = Modifier.weight(1f),
            onClick = { viewModel.increaseAmount(100000) },
            true,
            text = "100,000",
        )
        Spacer(modifier = Modifier.width(dimens.paddingExtraSmall))
        CustomOutlinedButton(
            modifier = Modifier.weight(1f),
            onClick = { viewModel.increaseAmount(200000) },
            true,
            text = "200,000",
        )
        Spacer(modifier = Modifier.width(dimens.paddingExtraSmall))
        CustomOutlinedButton(
            modifier = Modifier.weight(1f),
            onClick = { viewModel.increaseAmount(500000) },
            true,
            text = "500,000",
        )
    }
    IncreaseAndDecreasePriceContent(viewModel)
}

/**
 * Sets up the sheet for one screen. The caller must supply a NavController for the navigation that
 * follows a bank payment, and must call this inside a BoxScope.
 */
@Composable
fun BoxScope.WalletSheet(
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    walletViewModel: WalletViewModel = hiltViewModel(),
    navController: NavController,
    onNavigateToWebView: (String, String) -> Unit,
    invoiceResponse: CreateInvoiceResponse? = null,
) {
    // This runs on every composition of the sheet, not just the first, and passes the current
    // argument to the view model each time, including a null invoice.
    walletViewModel.setInvoiceResponse(invoiceResponse)

    val context = LocalContext.current
    val state = walletViewModel.walletUiState.collectAsState()

    // The effect is keyed only on the boolean flag of paymentThroughBank. It restarts when the
    // flag changes value, but a change in the second element alone does not restart it.
    LaunchedEffect(state.value.paymentThroughBank.first) {
        if (state.value.paymentThroughBank.first) {
            val response = state.value.paymentThroughBank.second

            // The Empty, Error and Loading states leave the effect without opening anything.
            if (response == UiState.Empty || response is UiState.Error) return@LaunchedEffect
            if (response == UiState.Loading) return@LaunchedEffect
            if (response is UiState.Success) {
                // The payment URL is opened with an ACTION_VIEW intent so the system can hand it
                // to whichever app handles the link. The sheet then pops its destination with
                // navigateUp.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(state.value.paymentThroughBank.second.value?.paymentUrl),
                    ),
                )
                navController.navigateUp()
            }
        }
    }

    // The Rtl direction applies to everything inside the sheet, so Start arrangements and text
    // alignment flow from the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        BottomSheetTemplate(
            isVisible = isVisible,
            onOutsidePressed = onOutsidePressed,
            content = WalletSheetWalletSheetClosure2x1(state, onOutsidePressed, 0, walletViewModel, onNavigateToWebView),
        )

    }
}

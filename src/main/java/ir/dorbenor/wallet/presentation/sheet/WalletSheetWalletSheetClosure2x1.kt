/*
 * Builds the composable body of the wallet sheet from the current UI state and the wallet view
 * model. It reads walletUiState inside the lambda, so the header title and the balance line follow
 * changes to that state. The payment body and the action buttons come from
 * RenderContentBodyBasedOnPaymentType and RenderActions, which both receive the same view model.
 * The close button of the header calls onOutsidePressed, and onNavigateToWebView is handed
 * straight to RenderActions.
 */
package ir.dorbenor.wallet.presentation.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.wallet.presentation.sheet.model.WalletUiState
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel

// Content of the wallet sheet: header, current balance, payment body and actions.
// dirty holds the change flags of the enclosing WalletSheet call.
fun WalletSheetWalletSheetClosure2x1(
    walletUiState: State<WalletUiState>,
    onOutsidePressed: () -> Unit,
    dirty: Int,
    walletViewModel: WalletViewModel,
    onNavigateToWebView: (String, String) -> Unit
): @Composable () -> Unit = {
        val dimensions = LocalDimensions.current

        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first title is used when there is no invoice response or it has no total price;
            // any invoice with a total switches the header to the payment title.
            if (walletUiState.value.invoiceResponse?.totalPrice == null)
                CustomBottomSheetHeader(
                    title = "افزایش اعتبار",
                    onClosePressed = onOutsidePressed
                )
            else
                CustomBottomSheetHeader(
                    title = "پرداخت", onClosePressed = onOutsidePressed
                )
            Divider()
            // Content
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensions.paddingExtraLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensions.paddingLarge),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RTLText(text = "موجودی فعلی:", color = LocalColors.current.iBlueDark)
                    // A missing profile or balance is shown as 0; the number is turned into a
                    // string and grouped, so 1234567 is shown as "1,234,567" before the currency
                    // word.
                    RTLText(
                        text = "${separateThousands((walletUiState.value.profile.value?.balance ?: 0).toString())} ریال",
                        color = LocalColors.current.iBlueDark
                    )
                }
                Spacer(Modifier.height(12.dp))
                RenderContentBodyBasedOnPaymentType(viewModel = walletViewModel)

                // The weighted spacer takes all height left in the column, which pushes the
                // actions to the bottom of the sheet.
                Spacer(modifier = Modifier.weight(1f))
                RenderActions(viewModel = walletViewModel, onNavigateToWebView)
            }
        }
}


// Inserts a comma between every group of three characters, counted from the right
private fun separateThousands(value: String): String {
    // The result is built from the right: each character is prepended, and after every third one a
    // comma is put in front unless it was the first character. For "1234567" this gives ",567",
    // then ",234,567", then "1,234,567". An empty string returns empty.
    var result = ""
    var count = 0
    for (index in value.length - 1 downTo 0) {
        result = "${value[index]}$result"
        if (count % 3 == 2 && index != 0) {
            result = ",$result"
        }
        count++
    }
    return result
}

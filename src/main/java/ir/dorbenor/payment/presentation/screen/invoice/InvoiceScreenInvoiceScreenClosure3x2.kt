/*
 * Builds the invoice screen's body as a composable lambda that takes the scaffold padding. Because
 * it reads uiState.value during composition, the body recomposes whenever the invoice state
 * changes. It picks one of three views from invoiceInfo. On success it shows the main invoice
 * content, with price, button text, license and currency pulled from the view model. On error it
 * shows a retry view. While loading or empty it shows a centered loading indicator.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.payment.presentation.model.InvoiceUiState
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel

fun InvoiceScreenInvoiceScreenClosure3x2(
    uiState: State<InvoiceUiState>,
    invoiceViewModel: InvoiceViewModel,
    sourceType: String,
    onUseWalletSwitchToggle: (Boolean) -> Unit,
    onOpenDiscountSheet: () -> Unit,
    onRemoveDiscountFromInvoice: suspend () -> Unit,
    onChoosePaymentType: suspend () -> Unit,
    dirty: Int,
    onTryAgainPressed: () -> Unit
): @Composable (PaddingValues) -> Unit = { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
                propagateMinConstraints = false
            ) {
                // Branches are tested in order and only the first match runs. An invoiceInfo of
                // any other kind falls to the empty else branch and draws nothing inside the Box.
                when {
                    uiState.value.invoiceInfo is UiState.Success -> {
                        val value = uiState.value
                        // The safe call gives a null license whenever invoiceRequiredData is still
                        // null.
                        val licensePreview = invoiceViewModel.invoiceRequiredData?.license
                        val finalPrice = invoiceViewModel.getFinalPriceFormatted()
                        val buttonText = invoiceViewModel.getButtonText()
                        val appRepo = invoiceViewModel.appRepository
                        // Falls back to a fixed currency label when the repository returns null.
                        val currency = appRepo.getCurrencyFormatted() ?: "تومان"

                        val openDiscountSheet = onOpenDiscountSheet
                        // Remembers a suspend wrapper around the discount-sheet callback
                        val rememberedValue: suspend () -> Unit = remember(openDiscountSheet) {
                            // A new wrapper is built only when openDiscountSheet changes. Other
                            // recompositions reuse the same instance, which matches the suspend
                            // type InvoiceMainContent expects.
                            suspend {
                                openDiscountSheet()
                            }
                        }

                        InvoiceMainContent(
                            state = value,
                            license = licensePreview,
                            sourceType = sourceType,
                            finalPriceFormatted = finalPrice,
                            buttonText = buttonText,
                            currency = currency,
                            onSwitchToggle = onUseWalletSwitchToggle,
                            onOpenDiscountSheet = rememberedValue,
                            onRemoveDiscountFromInvoice = onRemoveDiscountFromInvoice,
                            onChoosePaymentType = onChoosePaymentType,
                        )
                    }
                    uiState.value.invoiceInfo is UiState.Error -> {
                        InvoiceErrorContent(
                            onTryAgainPressed = onTryAgainPressed,
                        )
                    }
                    // Empty is matched with equality, while Loading is matched with a type check.
                    uiState.value.invoiceInfo is UiState.Loading || uiState.value.invoiceInfo == UiState.Empty -> {
                        // Centering here overrides the Box's bottom-center alignment for the
                        // spinner only.
                        val loadingModifier = Modifier.align(Alignment.Center)
                        CustomLoading(loadingModifier, false)
                    }
                    else -> {
                    }
                }
            }
}

package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.payment.presentation.model.InvoiceUiState
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel

class InvoiceScreenInvoiceScreenClosure3x2(
    val uiState: State<InvoiceUiState>,
    val invoiceViewModel: InvoiceViewModel,
    val sourceType: String,
    val onUseWalletSwitchToggle: (Boolean) -> Unit,
    val onOpenDiscountSheet: () -> Unit,
    val onRemoveDiscountFromInvoice: suspend () -> Unit,
    val onChoosePaymentType: suspend () -> Unit,
    val dirty: Int,
    val onTryAgainPressed: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, intValue: Int) {
        if (((intValue and 0x51) xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
                propagateMinConstraints = false
            ) {
                when {
                    uiState.value.invoiceInfo is UiState.Success -> {
                        composer.startReplaceableGroup(-871194586)

                        val value = uiState.value
                        val licensePreview = invoiceViewModel.invoiceRequiredData?.license
                        val finalPrice = invoiceViewModel.getFinalPriceFormatted()
                        val buttonText = invoiceViewModel.getButtonText()
                        val appRepo = invoiceViewModel.appRepository
                        val currency = appRepo.currencyFormatted ?: "تومان"

                        val openDiscountSheet = onOpenDiscountSheet
                        // Remembers a suspend wrapper around the discount-sheet callback
                        composer.startReplaceableGroup(1157296644)
                        val shouldOpenDiscountSheet = composer.changed(openDiscountSheet)
                        var rememberedValue = composer.rememberedValue()
                        if (shouldOpenDiscountSheet || rememberedValue == Composer.Companion.Empty) {
                            rememberedValue = suspend {
                                openDiscountSheet()
                            }
                            composer.updateRememberedValue(rememberedValue)
                        }
                        composer.endReplaceableGroup()

                        InvoiceMainContent(
                            uiState = value,
                            licensePreference = licensePreview,
                            sourceType = sourceType,
                            finalPriceFormatted = finalPrice,
                            buttonText = buttonText,
                            currencyFormatted = currency,
                            onUseWalletSwitchToggle = onUseWalletSwitchToggle,
                            onOpenDiscountSheet = rememberedValue as suspend () -> Unit,
                            onRemoveDiscountFromInvoice = onRemoveDiscountFromInvoice,
                            onChoosePaymentType = onChoosePaymentType,
                            composer = composer,
                            changed = 70 or (dirty shr 0x6 and 7168),
                            int = 0
                        )
                        composer.endReplaceableGroup()
                    }
                    uiState.value.invoiceInfo is UiState.Error -> {
                        composer.startReplaceableGroup(-871193715)
                        InvoiceErrorContent(
                            onTryAgainPressed = onTryAgainPressed,
                            composer = composer,
                            changed = 6
                        )
                        composer.endReplaceableGroup()
                    }
                    uiState.value.invoiceInfo is UiState.Loading || uiState.value.invoiceInfo == UiState.Empty -> {
                        composer.startReplaceableGroup(-871193496)

                        val loadingModifier = Modifier.align(Alignment.Center)
                        CustomLoading(loadingModifier, false, composer, 0x0, 0x2)

                        composer.endReplaceableGroup()
                    }
                    else -> {
                        composer.startReplaceableGroup(-871193372)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }
}

/*
 * Shows a bottom sheet where the user types a gift code and submits it. The view model's uiState
 * feeds the text input, and each edit goes back through setGiftCode, so the field shows what the
 * view model holds rather than local state. The submit button calls registerGiftCode with the same
 * callback that the header close button and outside taps use to dismiss the sheet.
 */
package ir.dorbenor.giftCode.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

/**
 * isVisible defaults to false, so callers must pass true to show the sheet; by default viewModel
 * is obtained from Hilt for the current ViewModelStoreOwner.
 */
@Composable
fun BoxScope.GiftCodeSheet(
    isVisible: Boolean = false,
    onOutsidePressed: () -> Unit,
    viewModel: GiftCodeViewModel = hiltViewModel(),
) {
    // collectAsState makes this composable recompose each time the view model's state flow emits,
    // so every setGiftCode result reappears in the field.
    val uiState = viewModel.uiState.collectAsState()
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed,
    ) {
        // SpaceBetween keeps the header at the top and the button at the bottom, and imePadding
        // lifts the content above the on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CustomBottomSheetHeader(title = "کد هدیه", onClosePressed = onOutsidePressed)

            // A null code, which is the GiftCodeUiState default, is shown as an empty field.
            TextInput(
                modifier = Modifier.padding(
                    start = LocalDimensions.current.paddingLarge,
                    top = LocalDimensions.current.paddingLarge,
                    end = LocalDimensions.current.paddingLarge,
                ),
                label = {
                    Text(
                        text = "کد هدیه",
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 13.sp,
                    )
                },
                placeholder = {
                    Text(
                        text = "کد خود را وارد کنید",
                        fontSize = 11.sp,
                    )
                },
                value = uiState.value.code ?: "",
                onValueChange = {
                    viewModel.setGiftCode(it)
                },

            )

            // onOutsidePressed is passed to registerGiftCode, which receives the same callback
            // that hides the sheet.
            CustomFillButton(
                modifier = Modifier.padding(
                    start = LocalDimensions.current.paddingLarge,
                    end = LocalDimensions.current.paddingLarge,
                    bottom = LocalDimensions.current.paddingLarge,
                    top = LocalDimensions.current.paddingSmall,
                ),
                onClick = {
                    viewModel.registerGiftCode(onOutsidePressed)
                },
                text = "ثبت",
            )
        }
    }
}

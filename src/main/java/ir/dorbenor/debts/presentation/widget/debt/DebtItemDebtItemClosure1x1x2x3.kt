/*
 * Renders a framed row inside an AnimatedVisibilityScope content slot, showing two masked
 * identifiers read from the debt state's info, each replaced by "-" when info is null. The class
 * is itself a composable function of AnimatedVisibilityScope, so a caller can pass an instance as
 * content; the state and callback are fixed at construction and read on every invocation. A
 * confirm button is added only when info reports confirmNeeded, and its click handler wraps the
 * callback in a remembered helper.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState

class DebtItemDebtItemClosure1x1x2x3(
    private val state: DebtState,
    private val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    changed: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The outer column stacks a top divider, the content row and a bottom divider at full
        // width, with height taken from the content.
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Divider(color = LocalColors.current.iGreyLightest, thickness = 0.5.dp)
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 52dp height applies inside the 8dp padding, so this column lays out at 68dp
                // tall; weight 3 against the button's weight 1 gives it three quarters of the
                // row's width when the button is present.
                Column(
                    modifier = Modifier
                        .weight(3f)
                        .padding(8.dp)
                        .requiredHeight(52.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both texts carry weight 1, so the two lines split the 52dp equally at 26dp
                    // each.
                    RTLText(
                        text = "\u06a9\u062f VIN \u062e\u0648\u062f\u0631\u0648: ${state.info.value?.maskedVin ?: "-"}",
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        textAlign = TextAlign.Start,
                        style = LocalTypography.current.contentVerySmall.copy(
                            color = LocalColors.current.iGreyDark
                        )
                    )

                    RTLText(
                        text = "\u06a9\u062f \u0645\u0644\u06cc: ${state.info.value?.maskedNationalCode ?: "-"}",
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        textAlign = TextAlign.Start,
                        style = LocalTypography.current.contentVerySmall.copy(
                            color = LocalColors.current.iGreyDark
                        )
                    )
                }

                // Comparing with true hides the button when info is null or the flag is false.
                if (state.info.value?.confirmNeeded == true) {
                    // The click handler is recreated only when the callback changes
                    val onConfirmClick = remember(onConfirmOrUpdateCarInfoPressedCallBack) {
                        DebtItemDebtItemClosure1x1x2x3x1x1x2x1(onConfirmOrUpdateCarInfoPressedCallBack)
                    }
                    CustomTextButton(Modifier.weight(1f), onConfirmClick) {
                        RTLText(text = "", style = MaterialTheme.typography.body2)
                    }
                }
            }

            // The bottom divider matches the top one so the row is framed on both sides.
            Divider(color = LocalColors.current.iGreyLightest, thickness = 0.5.dp)
        }
    }

}

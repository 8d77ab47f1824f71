/*
 * Shows the error footer of a debt item inside an animated-visibility block: a thin divider, then
 * a row with the error message and, for three error codes, an action button, then an optional hint
 * under a second divider. The class is itself the composable lambda, so an instance can be passed
 * wherever `@Composable (AnimatedVisibilityScope) -> Unit` content is expected. The scope argument
 * is never read. Every text comes from `state.info.error` and is read again on each recomposition.
 * The button's click is handed to the confirm-or-update callback given at construction.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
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

internal class DebtItemDebtItemClosure1x1x2x4(private val state: DebtState,
                                              private val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
                                              changed: Int) :
        @Composable (AnimatedVisibilityScope) -> Unit {
  @Composable
  override operator fun invoke(it: AnimatedVisibilityScope) {
    Column(modifier = Modifier.fillMaxWidth()) {
      Divider(color=LocalColors.current.iGreyLightest,thickness=0.5.dp)
      Row(verticalAlignment =Alignment.CenterVertically,
              horizontalArrangement=Arrangement.SpaceBetween,
              modifier = Modifier) {

        // When the error or its message is null, a fixed fallback text is shown instead, so the
        // row is never blank.
        val msg = state.info.error?.errorMessage ?: "خطا"
        // The 3f weight against the button's 2f splits the row 3:2 when the button is shown.
        // Without the button, this text is the only weighted child and takes the full row width.
        RTLText(
                text = msg,
                modifier = Modifier
                        .weight(3f)
                        .padding(8.dp),
                style = LocalTypography.current.contentVerySmall.copy(
                        color = LocalColors.current.iGrey,
                ),
                textAlign = TextAlign.Center
        )
        // Only errors that ask for missing car data offer the action button
        if (state.info.error?.errorCode == "VIN_NEED" || state.info.error?.errorCode =="NATIONAL_CODE_NEEDED" ||
                state.info.error?.errorCode =="VIN_AND_NATIONAL_CODE_NEEDED") {
          CustomTextButton(
                  content = completeInformationText,
                  onClick = remember(onConfirmOrUpdateCarInfoPressedCallBack) {
                    DebtItemDebtItemClosure1x1x2x4x1x1x1x1(onConfirmOrUpdateCarInfoPressedCallBack)
                  },
                  modifier = Modifier
                          .weight(2f)
                          .padding(vertical = 8.dp),
          )


        }
      }
      // A null error gives a null hint, and `isNullOrEmpty` is then true, so both the second
      // divider and the hint stay hidden. An empty hint is hidden the same way.
      if (state.info.error?.hintMessage.isNullOrEmpty().not()){
        Divider(color=LocalColors.current.iGreyLightest,thickness=0.5.dp)


          RTLText(
                  text=state.info.error?.hintMessage ?: "",
                  modifier=Modifier.padding(8.dp),
                  style = LocalTypography.current.contentVerySmall.copy(
                          color = LocalColors.current.iGrey,
                  ),
                  textAlign = TextAlign.Center,
          )
      }

    }
  }
}

/*
 * Shows `state.info.value?.hint` centred in grey under a thin divider, as the content of an
 * animated-visibility block. The class itself is the composable lambda, and its scope argument is
 * unused.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState

internal class DebtItemDebtItemClosure1x1x2x6( private val state: DebtState) :
        @Composable (AnimatedVisibilityScope) -> Unit {
  @Composable
  override operator fun invoke(it: AnimatedVisibilityScope) {
    Column(modifier = Modifier.fillMaxWidth()) {
      androidx.compose.material.Divider(color=LocalColors.current.iGreyLightest,thickness=0.5.dp)

      RTLText(
              text = state.info.value?.hint ?: "",
              modifier = Modifier
                      .fillMaxWidth()
                      .padding(8.dp),
              style = LocalTypography.current.contentVerySmall.copy(
                      color = LocalColors.current.iGrey,
              ),
              textAlign = TextAlign.Center,
      )
    }
  }
}

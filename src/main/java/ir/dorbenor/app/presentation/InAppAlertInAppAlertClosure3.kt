/*
 * Builds the row-scoped content lambda that shows one AlertModel as an animated card. A remembered
 * visibility state starts as Disposed and drives a transition that animates a vertical offset and
 * an opacity. Both values go to the card's graphics layer. A launched effect keyed on the model
 * receives that state. The card's background comes from the alert type, and getContentColor picks
 * a matching text color.
 */
package ir.dorbenor.app.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.theme.LocalColors

// Swipe-to-dismiss content of an in-app alert: the card slides and fades in and out.
fun InAppAlertInAppAlertClosure3(
    alertModel: AlertModel,
    onDismissed: (AlertModel) -> Unit,
): @Composable RowScope.() -> Unit = {
  val alertState: InAppAlertState = InAppAlertState.Disposed
  val alertVisibility: MutableState<InAppAlertState> = remember { mutableStateOf(alertState) }
  val transitionFloat = updateTransition(targetState = alertVisibility.value, label = null)

  val animatedSize: Dp by animateDpAsState(
      targetValue = when (alertModel.state) {
        // When the model becomes Disposed, the size falls to zero only after a 400 ms delay, the
        // length of the slide, so the whole collapse takes 500 ms.
        InAppAlertState.Disposed -> 0.dp
        InAppAlertState.Visible -> 60.dp
      },
      animationSpec = tween(durationMillis = 100, delayMillis = if (alertModel.state == InAppAlertState.Disposed) 400 else 0))

  val translationY = transitionFloat.animateFloat(
      transitionSpec = { tween(400) },
      label = "translation") {
        // Keyed on alertVisibility, not alertModel.state: Disposed sits at -50 and Visible at 0,
        // so showing moves the card down 50 over 400 ms.
        when (it) {
          InAppAlertState.Disposed -> -50f
          InAppAlertState.Visible -> 0f
        }
      }

  val opacity = transitionFloat.animateFloat(
      transitionSpec = { tween(200) },
      label = "opacity") {
    // The 200 ms fade finishes when the 400 ms offset is only half done.
    when (it) {
      InAppAlertState.Disposed -> 0f
      InAppAlertState.Visible -> 1f
    }
  }

  LaunchedEffect(alertModel, InAppAlertInAppAlertClosure3x1x1(alertModel, alertVisibility))

  Card(
      modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp).padding(vertical = 4.dp).graphicsLayer(
          InAppAlertInAppAlertClosure3x2x1(translationY, opacity)
      ),
      shape = RoundedCornerShape(UiConstant.BorderRadiusLow),
      backgroundColor = when (AlertType.of(alertModel.type)) {
        // The when has no else branch, so these four cases must cover every AlertType.
        AlertType.ERROR -> LocalColors.current.iErrorColor
        AlertType.WARNING -> LocalColors.current.iWarningColor
        AlertType.MESSAGE -> LocalColors.current.iGreyLightest
        AlertType.SUCCESS -> LocalColors.current.iGreen
      },
      elevation = 4.dp,
      content = InAppAlertInAppAlertClosure3x3(alertModel, onDismissed),
  )

}

// Text color that stays readable on the alert's background color.
@Composable
internal fun getContentColor(model: AlertModel): Color = when (AlertType.of(model.type)) {
  // Pairs with the card backgrounds: dark blue on warning and grey message cards, white on error
  // and green success cards.
  AlertType.WARNING -> LocalColors.current.iBlueDark
  AlertType.ERROR -> LocalColors.current.iWhite
  AlertType.SUCCESS -> LocalColors.current.iWhite
  AlertType.MESSAGE -> LocalColors.current.iBlueDark
}

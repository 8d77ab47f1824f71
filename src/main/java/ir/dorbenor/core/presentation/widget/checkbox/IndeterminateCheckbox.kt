/*
 * Draws a tri-state checkbox with an optional label, and reports each tap by handing the caller
 * the next status instead of storing it. The current status and the enabled flag choose the box
 * colours, the icon drawable and the icon height. The same status also decides what the tap
 * handler emits. Because no state is kept here, the box changes only after the caller passes the
 * new status back in as indeterminateStatus.
 */
package ir.dorbenor.core.presentation.widget.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

@Composable
fun IndeterminateCheckbox(
    isEnable: Boolean,
    onIndeterminatePressed: (indeterminatedCheckboxStatus: IndeterminateCheckboxStatus) -> Unit,
    size: Dp,
    borderWidth: Dp,
    iconHeight: Dp,
    iconWidth: Dp,
    indeterminateStatus: IndeterminateCheckboxStatus,
    modifier: Modifier,
    cornerShape: RoundedCornerShape,
    text: String?,
    textStyle: TextStyle
) {

    // Keyed on every value the lambda reads, so a new status, enable flag or callback rebuilds it
    // rather than leaving a handler that works from a stale status.
    val onCheckboxPressed: () -> Unit = remember(isEnable, indeterminateStatus, onIndeterminatePressed) {
        {
            // When disabled, the tap is swallowed and the callback is never called.
            if (isEnable) {
                // Checked goes to Unchecked, while Indeterminate and Unchecked both go to Checked,
                // so a tap never produces Indeterminate; only the caller can set that state.
                val status = when (indeterminateStatus) {
                    IndeterminateCheckboxStatus.Checked -> {
                        IndeterminateCheckboxStatus.Unchecked
                    }
                    IndeterminateCheckboxStatus.Indeterminate,
                    IndeterminateCheckboxStatus.Unchecked -> {
                        IndeterminateCheckboxStatus.Checked
                    }
                }
                onIndeterminatePressed(status)
            }
        }
    }
    val checkedColor = if (isEnable) {
        LocalColors.current.iGreenDark
    } else {
        LocalColors.current.iGreen03
    }
    // These defaults are the Checked look, with a green fill and border and a white check mark;
    // the when below overrides them only for the other two states.
    var backgroundColor = checkedColor
    var borderColor = checkedColor
    var iconColor = LocalColors.current.iWhite
    var imageResource = R.drawable.ic_check
    var iconHeightValue = iconHeight
    when (indeterminateStatus) {
        IndeterminateCheckboxStatus.Checked -> {}
        IndeterminateCheckboxStatus.Indeterminate -> {
            borderColor = LocalColors.current.iGreyDark
            backgroundColor = LocalColors.current.iWhite
            iconColor = LocalColors.current.iGreenDark
            imageResource = R.drawable.ic_minus
            // The minus icon uses iconWidth on both sides, so with iconHeight 10 and iconWidth 12
            // it is drawn 12 by 12.
            iconHeightValue = iconWidth
        }
        IndeterminateCheckboxStatus.Unchecked -> {
            // Unchecked draws no icon, so only the fill and border change, with lighter greys when
            // disabled.
            backgroundColor = if (isEnable) LocalColors.current.iWhite else LocalColors.current.iGreyLightest
            borderColor = if (isEnable) LocalColors.current.iGreyDark else LocalColors.current.iGreyLight
        }
    }
    // The click handler sits on the Row, so tapping the label toggles too, while the caller's
    // modifier is applied to the box alone.
    Row(
        modifier = Modifier
            .noRippleClickable(onCheckboxPressed)
    ) {
        Box(
            modifier = modifier
                .requiredSize(size)
                .clip(cornerShape)
                .background(color = backgroundColor)
                .border(
                    width = borderWidth,
                    color = borderColor,
                    shape = cornerShape
                )
        ) {
            // An unchecked box shows no icon.
            if (indeterminateStatus != IndeterminateCheckboxStatus.Unchecked) {
                Image(
                    painter = painterResource(imageResource),
                    contentDescription = "check icon",
                    modifier = Modifier
                        .requiredHeight(iconHeightValue)
                        .requiredWidth(iconWidth)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(color = iconColor)
                )
            }
        }
        // A null or empty label adds nothing to the row, and the check lets text pass to RTLText
        // as non-null.
        if (!text.isNullOrEmpty()) {
            RTLText(
                text = text,
                style = textStyle
            )
        }
    }
}

/*
 * Draws a stateless checkbox: a rounded square whose fill and border colors come from the theme's
 * LocalColors based on isChecked and isEnable, with an optional text label beside it. The caller
 * owns the checked state and must change it inside onPressed, since nothing here toggles it. The
 * whole row, label included, is the touch target. Size, shape, icon size and text style are all
 * passed in, with no defaults.
 */
package ir.dorbenor.core.presentation.widget.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

@Composable
fun RegularCheckbox(
    isChecked: Boolean,
    isEnable: Boolean,
    onPressed: () -> Unit,
    text: String?,
    textStyle: TextStyle,
    modifier: Modifier,
    cornerShape: RoundedCornerShape,
    size: Dp,
    borderWidth: Dp,
    iconHeight: Dp,
    iconWidth: Dp,
) {
    val colors = LocalColors.current
    val backgroundColor =
        if (isChecked) {
            if (isEnable) colors.iGreenDark else colors.iGreen03
        } else {
            if (isEnable) colors.iWhite else colors.iGreyLightest
        }

    // When checked, the border matches the fill, so it blends into the box; only unchecked boxes
    // show a separate grey outline.
    val borderColor =
        if (isChecked) {
            if (isEnable) colors.iGreenDark else colors.iGreen03
        } else {
            if (isEnable) colors.iGrey else colors.iGreyLight
        }

    Row(
        // Clickable without a ripple; presses are ignored while disabled
        modifier = Modifier.composed {
            // Remembered inside composed, so each use keeps the same interaction source across
            // recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {if (isEnable)onPressed.invoke() }
         },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The caller's modifier is applied to this box, not to the row, so it styles only the
        // square; requiredSize ignores the parent's size constraints.
        Box(
            modifier =
                modifier
                    .requiredSize(size)
                    .clip(cornerShape)
                    .background(
                        color = backgroundColor,
                    ).border(
                        width = borderWidth,
                        color = borderColor,
                        shape = cornerShape,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The check icon is always tinted white, even when disabled, and align(Center)
            // overrides the box's TopStart alignment.
            if (isChecked) {
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = "check icon",
                    modifier =
                        Modifier
                            .requiredHeight(iconHeight)
                            .requiredWidth(iconWidth)
                            .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(
                         colors.iWhite
                    ),
                )
            }
        }
        // isNullOrEmpty smart-casts text to a non-null String here; a null or empty label draws
        // only the box.
        if (!text.isNullOrEmpty()) {
            RTLText(
                text = text,
                style = textStyle,
            )
        }
    }
}

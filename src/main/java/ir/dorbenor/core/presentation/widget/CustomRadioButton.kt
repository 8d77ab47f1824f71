/*
 * Draws a radio button as an empty, transparent card with zero elevation, whose border alone shows
 * the selected state. Border width and color both animate over 600 ms, toward thick and
 * borderColor when isEnabled is true, or thin and grey when it is false. A tap calls onClick
 * through noRippleClickable.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.theme.LocalColors

@Composable
fun CustomRadioButton(
    isEnabled: Boolean,
    borderColor: Color = LocalColors.current.iGreenRest,
    size: Dp = 42.dp,
    padding: Dp = 10.dp,
    onClick: () -> Unit,
) {
    // Width moves between 6dp when selected and 1.5dp when not. A change during the animation
    // continues from the current value rather than restarting.
    val weight by animateDpAsState(
        if (isEnabled) 6.dp else 1.5.dp,
        animationSpec = tween(
            durationMillis = 600,
            easing = LinearOutSlowInEasing
        )
    )
    val borderGrabbedColor: Color by animateColorAsState(
        if (isEnabled) borderColor else LocalColors.current.iGreyDark,
        tween(
            durationMillis = 600,
            easing = LinearOutSlowInEasing
        )
    )
    val border = BorderStroke(
        weight,
        borderGrabbedColor,
    )
    val shape = RoundedCornerShape(UiConstant.BorderRadiusInfinite)
    // Order matters here. requiredSize fixes the clickable area at size before padding is applied,
    // so the card is drawn at size minus twice the padding (42 - 2*10 = 22dp by default), while
    // the full 42dp still takes taps.
    val modifier = Modifier
        .requiredSize(size)
        .noRippleClickable(onClick = onClick)
        .padding(padding)

    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = Color.Transparent,
        border = border,
        elevation = 0.dp
    ) {

    }
}

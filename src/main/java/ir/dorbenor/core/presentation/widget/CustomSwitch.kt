/*
 * Draws a pill-shaped two-state switch whose track colour and thumb position animate together from
 * one transition. The caller owns the state: a tap only reports the flipped value through
 * onCheckedChange, and the switch moves only once the caller passes the new checked value back in.
 * An effect copies checked into the transition's target, and the transition drives the colour and
 * thumb animations.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.theme.LocalColors

@Composable
fun CustomSwitch(
    checked: Boolean,
    checkedContent: @Composable (() -> Unit)? = null,
    unCheckedContent: @Composable (() -> Unit)? = null,
    enable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    checkedColor: Color = LocalColors.current.iGreenDark,
    unCheckedColor: Color = LocalColors.current.iGreyLightest,
) {

    // The state is remembered and always starts UnChecked, so a switch first composed with checked
    // = true animates from off to on as soon as the effect below runs.
    val transitionState = remember { MutableTransitionState(SwitchState.UnChecked) }
    // Both animations read this one transition, so the colour and the thumb start and end on the
    // same state change.
    val transition = updateTransition(transitionState, label = "transition")

    // MARK color
    val color: State<Color> = transition.animateColor(
        transitionSpec = {
            tween(600, easing = LinearOutSlowInEasing)
        },
        label = "color"
    ) {
        // Picks the track colour for each state; the 600 ms tween blends between the two colours.
        when (it) {
            SwitchState.UnChecked -> unCheckedColor
            SwitchState.Checked   -> checkedColor
        }
    }

    // MARK thumb start offset
    val thumbXOffset by transition.animateFloat(
        transitionSpec = {
            spring(
                dampingRatio = 0.7f,
                stiffness = 100f
            )
        }, label = "thumbXOffset"
    ) {
        // These are horizontal bias values for the thumb's BiasAlignment: -1 puts it at the start
        // edge and 1 at the end edge. With a damping ratio of 0.7 the spring overshoots, so the
        // thumb briefly passes slightly beyond its end position before settling.
        when (it) {
            SwitchState.UnChecked -> -1f
            SwitchState.Checked   -> 1f
        }
    }

    // Keyed on checked, so the effect runs again only when the caller's value changes, and only
    // then does it retarget the transition.
    LaunchedEffect(checked) { transitionState.targetState = if (checked) SwitchState.Checked else SwitchState.UnChecked }

    // MARK switch
    Surface(
        modifier = Modifier
            .requiredSize(58.dp, UiConstant.CustomSwitchHeight)
            // click without ripple indication
            .composed {
                // The modifier is built inside composed so that remember can keep the interaction
                // source. A null indication removes the ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onCheckedChange(!checked) }
            },
        shape = RoundedCornerShape(UiConstant.BorderRadiusInfinite),
        color = color.value,
        content = {

            // MARK thumb
            Box(
                contentAlignment = BiasAlignment(thumbXOffset, 0f),
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(),
            ) {
                // aspectRatio with matchHeightConstraintsFirst sizes the thumb from the track
                // height, giving a circle whose diameter is that height minus 8 dp of padding.
                Card(
                    modifier = Modifier
                        .padding(4.dp)
                        .aspectRatio(1f, matchHeightConstraintsFirst = true)
                        .fillMaxHeight(),
                    shape = RoundedCornerShape(UiConstant.BorderRadiusInfinite),
                    backgroundColor = LocalColors.current.iWhite,
                    elevation = 100.dp,
                    content = {
                        if (enable) checkedContent?.invoke() else unCheckedContent?.invoke()
                    }
                )
            }

        }
    )

}

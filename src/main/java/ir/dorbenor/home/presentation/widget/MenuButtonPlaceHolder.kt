/*
 * Draws a placeholder tile for a row of menu buttons. It is an empty Surface that takes an equal
 * weighted share of the row. With shimmer on, it paints a moving grey gradient behind a
 * transparent surface; with shimmer off, it shows a flat grey fill. An infinite transition moves
 * the gradient's end point, so the brush is rebuilt on every recomposition.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.theme.LocalColors

@Composable
fun RowScope.MenuButtonPlaceHolder(
    modifier: Modifier = Modifier,
    hasShimmerEffect: Boolean = true,
) {
    // Three stops (opaque, faint, opaque) put the faint band mid-gradient, so it reads as a
    // travelling highlight.
    val shimmerColors = listOf(
        LocalColors.current.iGreyLightest.copy(0.9f),
        LocalColors.current.iGreyLightest.copy(0.2f),
        LocalColors.current.iGreyLightest.copy(0.9f),
    )
    val transition = rememberInfiniteTransition()
    // Runs from 0 to 500 every 1200 ms and then restarts; LinearOutSlowInEasing makes each sweep
    // slow down toward its end.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 500f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ),
    )

    // The gradient is horizontal only, since both y values are 0, and it stretches from x 10 to
    // the animated x, which goes up to 500.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(10f, 0f),
        end = Offset(translateAnimation.value, 0f)
    )
    val elevation = 0.dp
    val borderRadius = UiConstant.BorderRadiusLow
    val borderShape = RoundedCornerShape(borderRadius)

    Surface(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 4.dp)
            .weight(1f, true)
            .clip(RoundedCornerShape(UiConstant.BorderRadiusLow))
            .then(
                if (hasShimmerEffect) {
                    Modifier.background(
                        brush
                    )
                } else {
                    Modifier
                },
            ),
        elevation = elevation,
        shape = borderShape,
        color = if (hasShimmerEffect) {
            // Transparent, so the shimmer background set in the modifier shows through the
            // Surface.
            Color.Transparent
        } else {
            LocalColors.current.iGreyLightest
        }
    ) {
    }

}

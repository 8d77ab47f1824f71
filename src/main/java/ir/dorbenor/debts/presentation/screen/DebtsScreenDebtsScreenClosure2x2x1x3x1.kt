/*
 * Supplies a draw-cache callback that paints a vertical linear gradient behind the content,
 * running from transparent at the top to the given color.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class DebtsScreenDebtsScreenClosure2x2x1x3x1(private val gradientColor: Color) :
    (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val colors = listOf(
            Color.Transparent,
            gradientColor
        )
        // The gradient fades in over the top quarter of the drawn area
        val gradientEnd = (scope.size.height / 4)
        val gradient =
            Brush.linearGradient(colors, Offset(0.0f, 0.0f), Offset(0.0f, gradientEnd))
        // The brush is built in the cache block, which reruns when the size changes, and only the
        // rect is drawn each frame; with a height of 400 the fade spans the first 100 px.
        return scope.onDrawBehind {
            drawRect(brush = gradient)
        }
    }
}

/*
 * Draw-with-cache callback that paints a vertical fade from transparent at the top to
 * gradientColor, drawn behind the content.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class TicketListScreenTicketListContentClosure3x1x2x1x6x1(
    private val gradientColor: Color
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val gradient = Brush.linearGradient(
            colors = listOf(
                Color.Transparent,
                gradientColor
            ),
            start = Offset(0f, 0f),
            end = Offset(0f, scope.size.height / 4)
        )

        return scope.onDrawBehind { drawRect(gradient) }
    }
}

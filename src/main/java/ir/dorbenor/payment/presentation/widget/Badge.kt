/*
 * Draws a small pill-shaped label with bold white text on a magenta background. Disabled badges
 * keep the same size and text, and only the background fades to 30% alpha.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * A small rounded badge showing [text].
 *
 * The background is dimmed when [isEnabled] is false.
 */
@Composable
fun Badge(
    text: String,
    isEnabled: Boolean
) {
    val colors = LocalColors.current
    // Modifier order matters: clip comes before background so the fill is rounded, and padding
    // comes last so it sits inside the coloured area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.iMagenta.copy(alpha = if (isEnabled) 1f else 0.3f))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // When disabled, the white text stays fully opaque; only the background is dimmed.
        RTLText(
            text = text,
            color = LocalColors.current.iWhite,
            style = LocalTypography.current.contentVeryVerySmall.copy(fontWeight = FontWeight.Bold)
        )
    }
}

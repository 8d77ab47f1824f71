/*
 * Draws a small pill of bold white text on a magenta fill, with the fill at 30% opacity when
 * isEnabled is false. Colors and text style come from the theme's composition locals, so it must
 * run where those locals are provided.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun Badge(
    text: String = "جدید",
    isEnabled: Boolean = true,
) {
    // Clipping comes before the background so the fill takes the 16dp rounded shape, and padding
    // comes last so it sits inside the fill.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                LocalColors.current.iMagenta.copy(
                    alpha = if (isEnabled)
                        1F else 0.3F
                )
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
    ) {

        RTLText(
            text = text,
            style = LocalTypography.current.contentVeryVerySmall
                .copy(
                    fontWeight = FontWeight.Bold
                ),
            color = LocalColors.current.iWhite
        )
    }
}

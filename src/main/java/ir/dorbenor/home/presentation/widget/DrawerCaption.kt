/*
 * Lays out one drawer caption row: a fixed 32dp indent, the caption in the description style, then
 * an optional trailing text in the same style and dark green.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun DrawerCaption(
    caption: String,
    captionTrailing: String? = null,
) {
    Row(
        modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // requiredWidth keeps the 32dp indent even when the parent's constraints are narrower.
        Spacer(Modifier.requiredWidth(32.dp))
        RTLText(
            caption, style = LocalTypography.current.description
        )
        // A null captionTrailing adds no second text, leaving only the indent and caption.
        captionTrailing?.let {
            RTLText(captionTrailing, style = LocalTypography.current.description, color = LocalColors.current.iGreenDark)
        }
    }
}

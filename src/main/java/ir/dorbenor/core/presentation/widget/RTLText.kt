/*
 * Draws a Material Text with a right-to-left layout direction forced around it, passing style,
 * alignment, line limit, overflow and line height through unchanged.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

// Stand-in: called everywhere but not held by the first commit. A Text laid out right to left.
@Composable
fun RTLText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // Only the Text inside sees Rtl, and the caller's other content keeps its own direction. A
    // null textAlign lets the style's alignment apply, and the default maxLines of Int.MAX_VALUE
    // sets no line limit.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = style,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
            lineHeight = lineHeight,
        )
    }
}

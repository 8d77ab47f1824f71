/*
 * Returns a composable lambda that draws the title text only when showTitle is true.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A null title is drawn as an empty string instead of being skipped.
 */
fun SimpleTopBarSimpleTopBarClosure2x1x1(showTitle: Boolean, title: String?, titleColor: Color, titleStyle: TextStyle): @Composable () -> Unit = {
        if (showTitle)
            RTLText(text = title ?: "", color = titleColor, style = titleStyle)
}

package ir.dorbenor.core.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class SimpleTopBarSimpleTopBarClosure2x1x1(private val showTitle: Boolean, private val title: String?, private val titleColor: Color, private val titleStyle: TextStyle) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        if (showTitle)
            RTLText(text = title ?: "", color = titleColor, style = titleStyle)
    }
}

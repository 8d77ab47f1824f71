/*
 * Returns a row-scoped composable that draws one service name as a single-line chip, cut off with
 * an ellipsis when it does not fit.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

/**
 * The 2 dp padding comes before ServiceChipModifier, so the clickable area lies inside it; clicks
 * show no ripple and trigger no action.
 */
fun CarServiceItemServiceItemsClosure1x1x1(text: String): @Composable (RowScope) -> Unit = { rowScope ->
        RTLText(
            text = text,
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .composed(factory = ServiceChipModifier()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.contentSmall
        )
}

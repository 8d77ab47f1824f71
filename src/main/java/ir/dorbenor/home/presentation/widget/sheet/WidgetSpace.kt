// Stand-in: WidgetSpace is missing from the first commit; the sheets' lazy lists call it for a vertical gap.
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun WidgetSpace(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

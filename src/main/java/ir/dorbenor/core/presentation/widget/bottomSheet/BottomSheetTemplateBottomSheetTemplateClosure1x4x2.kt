/*
 * Wraps caller-supplied composable content in a full-width box with bottom padding, rendering it
 * inside NonOverScrollableComponent whenever the instance is invoked as a composable.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.NonOverScrollableComponent

class BottomSheetTemplateBottomSheetTemplateClosure1x4x2(
    private val content: @Composable () -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true)
                .padding(bottom = 32.dp),
        ) {
            NonOverScrollableComponent {
                content()
            }
        }
    }
}

/*
 * Draws the sheet's title text through a composable function object that keeps the enclosing
 * BoxScope. Alignment is resolved against that captured box rather than the lazy item it is
 * invoked with.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

/** Sticky header of the bottom sheet's list, aligned inside the enclosing box. */
class ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1x1(
    private val boxScope: BoxScope
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val contentSemiBold = LocalTypography.current.contentSemiBold
        // with(boxScope) makes BoxScope.align available. CenterStart follows layout direction, so
        // under right-to-left layout the title sits at the right edge, vertically centered.
        with(boxScope) {
            RTLText(
                text = "عدم وجود مفاصا حساب",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.CenterStart),
                style = contentSemiBold
            )
        }
    }
}

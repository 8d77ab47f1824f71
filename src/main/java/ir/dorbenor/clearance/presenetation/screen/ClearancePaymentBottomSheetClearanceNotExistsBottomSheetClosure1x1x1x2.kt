/*
 * Renders the license plate as a lazy-list item through a composable function object that holds
 * the plate string. The plate is centered in a full-width row and forced to left-to-right layout,
 * so it reads the same inside a right-to-left app.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.widget.LicenseComponent

/** List item showing the license plate, always laid out left to right. */
class ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1x2(
    private val license: String?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Overrides layout direction only for LicenseComponent, leaving the rest of the sheet
            // in its own direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // license must be non-null whenever this item composes; a null plate throws
                // NullPointerException here.
                LicenseComponent(
                    license!!,
                    modifier = Modifier
                        .padding(8.dp),
                    size = LicenseSize.Small
                )
            }
        }
    }
}

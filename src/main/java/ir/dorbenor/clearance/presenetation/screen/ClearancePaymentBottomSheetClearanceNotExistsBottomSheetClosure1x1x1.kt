/*
 * Builds the item list for a bottom sheet shown when no clearance exists, as a function applied to
 * a LazyListScope. Items are added in a fixed order: a pinned header, a spacer, a notice, a
 * license item, a spacer, a detail section and a pay button. Only the header uses the BoxScope,
 * only the license item gets the license, and only the button receives the pay callback.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomFillButton

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1(
    private val boxScope: BoxScope,
    private val license: String?,
    private val onPayClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.apply {
            // The header stays pinned at the top while the items below it scroll.
            stickyHeader { ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1x1(boxScope)(this) }
            item { LazyListSpace() }
            item { NextGuardNotExistClearanceLambda() }
            // The license may be null and is passed on unchanged.
            item { ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1x2(license)(this) }
            item { LazyListSpace() }
            item {
                ClearanceNotExistsDetailLambda()
            }

            item {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // weight(1F) makes the button take the row's full width, less its horizontal
                    // padding.
                    CustomFillButton(
                        modifier = Modifier
                            .weight(1F)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        onClick = remember(onPayClicked) {
                            // Keying remember on onPayClicked rebuilds this handler only when the
                            // callback changes, so recompositions reuse the same one.
                            ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1x3x1x1x1(onPayClicked)
                        },
                        text = "پرداخت عوارض سالانه"
                    )
                }
            }
        }
    }
}

package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.data.model.ClearanceModel

/**
 * Item content for rows in the second tab list.
 * Renders [ClearanceItems] and downloads a clicked clearance through [ClearanceViewModel].
 */
class SecondTabContentSecondTabContentInlinedCustomPaginationClosure2x1(
    count: Int,
    private val itemsDelegate: MutableState<List<ClearanceModel>>,
    private val clearanceViewModel: ClearanceViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within itemsDelegate.value, or the list lookup throws. Reading value
        // during composition subscribes this item, so it recomposes when the list state is
        // replaced.
        ClearanceItems(
            itemsDelegate.value[index],
            { id -> clearanceViewModel.downloadClearanceByInvoiceId(id) },
        )
    }
}

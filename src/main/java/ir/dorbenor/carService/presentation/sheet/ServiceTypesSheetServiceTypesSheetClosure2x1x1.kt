/*
 * Fills the lazy list of the service-type selection sheet. It adds a sticky header whose close
 * action triggers onOutsidePressed, then one row per service pair that forwards clicks to
 * onServiceTypeClicked.
 */
package ir.dorbenor.carService.presentation.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope

internal class ServiceTypesSheetServiceTypesSheetClosure2x1x1(
    private val services: List<Pair<String, Boolean>>,
    private val onOutsidePressed: () -> Unit,
    // Change flags of the enclosing composable call
    private val dirty: Int,
    private val onServiceTypeClicked: (Pair<String, Boolean>) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * stickyHeader is an experimental foundation API and needs this opt-in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.stickyHeader {
            ServiceTypeSheetHeader(
                title = "انتخاب سرویس",
                onCloseClicked = { onOutsidePressed() }
            )
        }
        // Rows are addressed by index with no keys, so they are identified by position.
        lazyListScope.items(services.size) { index ->
            val service = services[index]
            ServiceTypeItem(service) { currentItem ->
                onServiceTypeClicked(currentItem)
            }
        }
    }
}

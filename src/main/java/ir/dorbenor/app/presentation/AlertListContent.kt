/*
 * Fills a LazyColumn with one row per alert, keyed by errorId and drawn by AlertItemContent; the
 * count and both lambdas read uiState.value, so they see the same list.
 */
package ir.dorbenor.app.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class AlertListContent(
    val uiState: State<DorbenorAppUiState>,
    val dorbenorAppViewModel: DorbenorAppViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.items(
            count = uiState.value.alertItems.size,
            key = AlertErrorIdSelector(uiState),
            itemContent = AlertItemContent(uiState, dorbenorAppViewModel)
        )
    }
}

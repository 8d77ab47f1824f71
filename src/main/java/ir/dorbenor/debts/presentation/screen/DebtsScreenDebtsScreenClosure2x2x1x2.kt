/*
 * Builds the debts list as a LazyColumn with 8 dp between rows: one header row, then debtListCount
 * debt rows, then a trailing spacer row. Each row's content comes from a separate composable class
 * built from the state, callbacks and view model passed in here, so this class only wires them
 * together.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel

class DebtsScreenDebtsScreenClosure2x2x1x2(
    private val debtListCount: Int,
    private val uiState: State<DebtsUiState>,
    private val onLicenseSelectorPressed: () -> Unit,
    private val filterTypes: List<String>?,
    private val onDebtItemPressed: (Int) ->Unit,
    private val debtsViewModel: DebtsViewModel
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The header is called with this LazyItemScope as its receiver and gets the whole
            // state holder plus the license selector callback.
            item(content = { DebtsScreenDebtsScreenClosure2x2x1x2x1x1(uiState, onLicenseSelectorPressed)(this) })
            // debtListCount alone sets how many rows exist, and each row gets its zero-based
            // index: a count of 3 gives indices 0, 1 and 2, while 0 leaves only the header and the
            // spacer.
            items(
                count = debtListCount,
                itemContent = { index -> DebtsScreenDebtsScreenClosure2x2x1x2x1x2(
                    filterTypes,
                    uiState,
                    onDebtItemPressed,
                    debtsViewModel
                )(this, index) }
            )
            item(content = `ComposableSingletons$DebtsScreenKt`.bottomSpacerItem)
        }
    }
}

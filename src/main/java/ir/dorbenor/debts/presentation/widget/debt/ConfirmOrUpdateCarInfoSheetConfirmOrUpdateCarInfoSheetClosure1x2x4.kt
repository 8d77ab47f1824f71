/*
 * Reads the VIN helper sheet visibility during composition, which subscribes this scope to
 * recompose when that state changes; the value itself is discarded.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x4(private val isVinHelperSheetVisible: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
         isVinHelperSheetVisible.value
     }
}

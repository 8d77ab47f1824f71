/*
 * Builds the item lambda for the alert list: for each index it renders InAppAlert with that alert
 * from the current uiState and a RemoveAlertAction bound to the view model.
 */
package ir.dorbenor.app.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

fun AlertItemContent(
    uiState: State<DorbenorAppUiState>,
    dorbenorAppViewModel: DorbenorAppViewModel,
): @Composable (LazyItemScope, Int) -> Unit = { item, index ->
        InAppAlert(
            uiState.value.alertItems[index],
            RemoveAlertAction(dorbenorAppViewModel),
        )
}

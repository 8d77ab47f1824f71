package ir.dorbenor.app.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class AlertItemContent(
    val uiState: State<DorbenorAppUiState>,
    val dorbenorAppViewModel: DorbenorAppViewModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        InAppAlert(
            uiState.value.alertItems[index],
            RemoveAlertAction(dorbenorAppViewModel),
            composer,
            0,
        )
    }
}

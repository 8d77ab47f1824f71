package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x4(
    private val defaultModifier: Modifier,
    private val onCarBrandPressed: () -> Unit,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val vehicleTitle: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = VehicleTitleContent(
                defaultModifier,
                onCarBrandPressed,
                bringIntoViewRequester,
                vehicleTitle
            )
        )
    }

}

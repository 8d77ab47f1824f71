package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader

// Header item of the add-fuel sheet
class AddFuelSheetAddFuelSheetClosure2x1x1x1(
    private val onOutSidePressed: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        CustomBottomSheetHeader(
            "ثبت سوخت",
            isCanOutSideClick = true, onOutSidePressed = onOutSidePressed,
        )
    }
}

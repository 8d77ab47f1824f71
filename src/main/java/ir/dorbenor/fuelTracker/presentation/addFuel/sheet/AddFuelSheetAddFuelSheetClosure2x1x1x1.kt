package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader

// Header item of the add-fuel sheet
fun AddFuelSheetAddFuelSheetClosure2x1x1x1(
    onOutSidePressed: () -> Unit
): @Composable (LazyItemScope) -> Unit = { scope ->
        CustomBottomSheetHeader(
            "ثبت سوخت",
            onClosePressed = onOutSidePressed,
        )
}

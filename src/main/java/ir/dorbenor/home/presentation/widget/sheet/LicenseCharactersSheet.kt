/*
 * Shows a bottom sheet with a header above a right-to-left block of five rows of pressable items.
 * BottomSheetTemplate handles visibility and outside taps. The five row callbacks and a remembered
 * grid state go to LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1, and the composable it
 * returns draws the rows. Each row callback receives an Int.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader

/**
 * As a BoxScope extension, this can only be called inside a Box's content.
 */
@Composable
fun BoxScope.LicenseCharactersSheet(
    isVisible: Boolean,
    on1stRowItemPressed: (value: Int) -> Unit,
    on2ndRowItemPressed: (value: Int) -> Unit,
    on3rdRowItemPressed: (value: Int) -> Unit,
    on4thRowItemPressed: (value: Int) -> Unit,
    on5thRowItemPressed: (value: Int) -> Unit,
    onOutsidePressed: () -> Unit
) {
    // The state is remembered, so it survives recomposition while the sheet stays in composition.
    val lazyGridListState = rememberLazyGridState()

    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed
    ) {
        Column(modifier = Modifier) {
            // The close button reuses onOutsidePressed, so closing and tapping outside take the
            // same path.
            CustomBottomSheetHeader(
                title = "\u062d\u0631\u0641 \u067e\u0644\u0627\u06a9",
                onClosePressed = onOutsidePressed
            )
            // The character rows are laid out right-to-left
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
            ) {
                // The returned lambda is invoked at once inside the provider, so everything it
                // composes inherits the Rtl layout direction.
                LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1(
                    lazyGridListState,
                    on1stRowItemPressed,
                    on2ndRowItemPressed,
                    on3rdRowItemPressed,
                    on4thRowItemPressed,
                    on5thRowItemPressed,
                    0
                )()
            }

        }
    }
}

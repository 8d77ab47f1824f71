/*
 * Wraps a modifier so that tapping it launches the view model's car bottom sheet toggle as a
 * coroutine in viewModelScope, with no press indication. The click handler only starts the
 * coroutine and returns at once; the toggle itself runs in
 * ClearanceViewModelToggleCarBottomSheetClosure.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModelToggleCarBottomSheetClosure
import kotlinx.coroutines.launch

/**
 * Clickable modifier without an indication that toggles the car bottom sheet.
 *
 * @property clearanceViewModel The view model whose car bottom sheet is toggled
 */
class FirstTabContentFirstTabContentInvokeLambda1InlinedNoRippleClickableClosure3x1x1x1x1(
    private val clearanceViewModel: ClearanceViewModel,
) : @Composable (Modifier) -> Modifier {

    /**
     * invoke has to be composable because remember only works during composition.
     */
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // The remembered interaction source stays the same across recompositions, and indication =
        // null removes the visual press feedback.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                clearanceViewModel.viewModelScope.launch(
                    block = ClearanceViewModelToggleCarBottomSheetClosure(clearanceViewModel),
                )
            },
        )
    }
}

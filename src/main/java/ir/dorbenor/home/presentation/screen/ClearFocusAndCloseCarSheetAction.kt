/*
 * Closes the add/update car sheet, first dropping any input focus so no field keeps focus as the
 * sheet goes away.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.ui.focus.FocusManager
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class ClearFocusAndCloseCarSheetAction(
    private val focusManager: FocusManager,
    private val homeViewModel: HomeViewModel
) : () -> Unit  {
    override fun invoke(): Unit {
            // force = true clears focus even when a component has captured it.
            focusManager.clearFocus(force = true)
            // Passing car = null hides the sheet with no car attached to it.
            homeViewModel.setAddUpdateCarSheetVisibilityTo(
                isVisible = false,
                car = null
            )
        }
    }

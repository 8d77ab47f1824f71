/*
 * Callback that toggles the delete-car sheet and passes back the car currently stored in that
 * sheet's state.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class DeleteCarSheetVisibilityToggle(
    private val homeViewModel: HomeViewModel,
    private val uiState: State<HomeUiState>
) : () -> Unit {
    override fun invoke() {
        // The car is read on each call, so it always reflects the latest state.
        homeViewModel.toggleDeleteCarSheetVisibility(uiState.value.isDeleteCarSheetVisible.first)
    }
}

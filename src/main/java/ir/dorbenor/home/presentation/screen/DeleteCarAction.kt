/*
 * Suspending callback that deletes whichever car the delete-car sheet state holds at the moment it
 * runs.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class DeleteCarAction(
    private val homeViewModel: HomeViewModel,
    private val uiState: State<HomeUiState>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The car is read at call time, and a null car passes a null id through.
        homeViewModel.deleteCar(uiState.value.isDeleteCarSheetVisible.first?.id)
    }
}

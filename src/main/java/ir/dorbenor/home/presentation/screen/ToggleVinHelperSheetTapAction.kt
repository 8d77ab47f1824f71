/*
 * Gives tap handlers a no-argument callback that calls the toggleVinHelperSheetVisibility
 * extension on HomeViewModel, the same call ToggleVinHelperSheetAction makes.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleVinHelperSheetVisibility

internal class ToggleVinHelperSheetTapAction(private val homeViewModel: HomeViewModel) : () -> Unit {
        override fun invoke() {
            homeViewModel.toggleVinHelperSheetVisibility()
        }
    }

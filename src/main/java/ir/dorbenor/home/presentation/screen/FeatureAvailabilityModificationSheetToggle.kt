/*
 * Turns the view model's feature-availability modification sheet toggle into a () -> Unit object
 * that the screen can pass around as a callback.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleFeatureAvailabilityModificationSheet

internal class FeatureAvailabilityModificationSheetToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.toggleFeatureAvailabilityModificationSheet()
    }
}

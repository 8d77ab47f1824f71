/*
 * One-argument callback that forwards each FeatureAvailability it receives to the view model's
 * updateFeatureAvailability, with no change or check in between.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class FeatureAvailabilityUpdater(private val homeViewModel: HomeViewModel) : (FeatureAvailability) -> Unit {
    override fun invoke(updatedFeatureAvailability: FeatureAvailability) {
        homeViewModel.updateFeatureAvailability(updatedFeatureAvailability)
    }
}

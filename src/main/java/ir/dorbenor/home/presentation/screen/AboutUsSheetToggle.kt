/*
 * Wraps the view model's about-us sheet toggle as a plain () -> Unit callback for screen code.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleAboutUsSheetVisibility

internal class AboutUsSheetToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.toggleAboutUsSheetVisibility()
    }
}

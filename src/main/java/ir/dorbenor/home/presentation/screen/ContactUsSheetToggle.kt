/*
 * Turns the view model's contact-us sheet toggle into a () -> Unit object that screen code can
 * pass as a callback.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleContactUsSheetVisibility

internal class ContactUsSheetToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.toggleContactUsSheetVisibility()
    }
}

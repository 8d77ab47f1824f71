/*
 * Shows an error message as the title of the view model's exception alert, so callers report a
 * failure with one string.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class ShowErrorAction(
    private val homeViewModel: HomeViewModel
) : (String) -> Unit {
        override fun invoke(errorMessage: String): Unit {
            homeViewModel.showExceptionAlert(title = errorMessage)
        }
    }

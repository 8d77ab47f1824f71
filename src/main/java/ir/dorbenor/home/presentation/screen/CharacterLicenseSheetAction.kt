/*
 * Forwards a shown/hidden flag to the view model, which records whether the character license
 * sheet is visible.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class CharacterLicenseSheetAction(
    private val homeViewModel: HomeViewModel
) : (Boolean) -> Unit {
        override fun invoke(isShown: Boolean): Unit {
            homeViewModel.setCharacterLicenseSheetVisibility(isVisible = isShown)
        }
    }

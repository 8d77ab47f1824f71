/*
 * Plain callback that toggles the Tehran auto-pay hint dialog and serves as that dialog's
 * onDismiss handler.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class TehranAutoPayHintDialogDismiss(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.toggleTehranAutoPayHintDialogVisibility()
    }
}

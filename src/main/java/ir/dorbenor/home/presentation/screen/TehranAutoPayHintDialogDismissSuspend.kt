/*
 * Suspending form of the Tehran dismiss callback, supplied as the dialog's onConfirm so that
 * confirming also toggles the hint.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class TehranAutoPayHintDialogDismissSuspend(private val homeViewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        homeViewModel.toggleTehranAutoPayHintDialogVisibility()
    }
}

/*
 * Suspending form of the freeway dismiss callback, supplied as the dialog's onConfirm so that
 * confirming also toggles the hint.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class FreewayAutoPayHintDialogDismissSuspend(private val homeViewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        homeViewModel.toggleFreewayAutoPayHintDialogVisibility()
    }
}

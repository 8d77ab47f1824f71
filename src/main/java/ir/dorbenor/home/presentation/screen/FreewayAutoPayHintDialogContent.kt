/*
 * Composable callable that shows the freeway auto-pay hint dialog. It takes the dialog text from
 * the loaded auto-pay information and wires both dismiss and confirm to the view model's freeway
 * hint toggle, so either button closes the same dialog.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class FreewayAutoPayHintDialogContent(
    private val uiState: State<HomeUiState>,
    private val homeViewModel: HomeViewModel
) {
    @Composable
    operator fun invoke() {
        // The cast assumes autoPayInformation is already UiState.Success. Any other state throws
        // ClassCastException here, so render this only after loading has succeeded.
        CustomDialog(
            description = (uiState.value.autoPayInformation as UiState.Success<AutoPayInformation>).value.autoPayHintDialog.autoPayHintDialogFreeway.description,
            onDismiss = FreewayAutoPayHintDialogDismiss(homeViewModel),
            onConfirm = FreewayAutoPayHintDialogDismissSuspend(homeViewModel),
            dismissible = true,
            dismissButtonText = "\u0628\u0627\u0634\u0647",
            showDismissButton = true
        )
    }
}

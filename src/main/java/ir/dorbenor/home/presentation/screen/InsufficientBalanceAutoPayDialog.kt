/*
 * Shows a dialog with only a confirm button, whose text comes from the insufficient-balance part
 * of the loaded auto-pay information. Dismissing it only runs the dismiss action. Confirming runs
 * the same action and then toggles wallet visibility.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

@Composable
fun InsufficientBalanceAutoPayDialog(
  uiState: State<HomeUiState>,
  homeViewModel: HomeViewModel
) {
  // The description casts both the state and its value, so this dialog must only be composed while
  // autoPayInformation is UiState.Success holding AutoPayInformation; otherwise a
  // ClassCastException is thrown.
  CustomDialog(
      description =
          ((uiState.value.autoPayInformation as UiState.Success).value as
                  AutoPayInformation)
              .autoPayInsufficientBalanceDialog
              .description,
      onDismiss = InsufficientBalanceAutoPayDismissAction(homeViewModel),
      onConfirm = {
        InsufficientBalanceAutoPayDismissAction(homeViewModel)()
        homeViewModel.toggleWalletVisibility()
      },
      showDismissButton = false,
      dismissible = true,
      confirmButtonText = "باشه",
      showConfirmButton = true,
  )
}

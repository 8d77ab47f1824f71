package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel

// Clickable without ripple indication that opens the edit screen for the current service.
fun ServiceDetailScreenServiceDetailContentInvokeLambda2InlinedNoRippleClickableClosure2x1x1x2x1(
    navController: NavController,
    viewModel: ServiceDetailViewModel,
): @Composable (Modifier) -> Modifier = { modifier ->

        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                navController.navigate(
                    "AddUpdateServiceScreen?id=" + viewModel.savedStateHandle.get<String>("id")!!
                )
            },
        )
}

package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Clickable without ripple indication that does nothing on click.
fun ServiceDetailScreenServiceDetailContentInvokeLambda2InlinedNoRippleClickableClosure2x1x1x2x2(): @Composable (Modifier) -> Modifier = { modifier ->

        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {},
        )
}

package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Makes the chip clickable without a ripple indication.
fun ServiceChipModifier(): @Composable (Modifier) -> Modifier = { modifier ->

        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = ServiceChipClickNoop()
        )
}

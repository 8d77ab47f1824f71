/*
 * Returns a factory for Modifier.composed that adds click handling to whatever modifier it is
 * given.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Clickable modifier without a ripple effect
internal fun ServiceDetailScreenServiceDetailContentInvokeLambda2InlinedNoRippleClickableClosure2x1x2x1x1x1x1(): @Composable (Modifier) -> Modifier = { modifier ->

        modifier.clickable(
            enabled = true,
            indication = null,
            interactionSource =
                remember {
                    // Remembered so that the same interaction source survives recomposition. This
                    // needs a composition, which composed supplies when it calls the factory.
                    MutableInteractionSource()
                },
            onClickLabel = null,
            role = null,
            onClick = {},
        )
}

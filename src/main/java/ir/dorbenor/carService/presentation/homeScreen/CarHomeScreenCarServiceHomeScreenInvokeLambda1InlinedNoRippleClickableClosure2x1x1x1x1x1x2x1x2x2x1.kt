/*
 * Wraps a click callback in a composable modifier transform that makes any modifier clickable with
 * no ripple or other press indication.
 */
package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The interaction source is remembered, so it stays the same across recompositions of the caller.
 */
fun CarHomeScreenCarServiceHomeScreenInvokeLambda1InlinedNoRippleClickableClosure2x1x1x1x1x1x2x1x2x2x1(
    onCarSheetClick: () -> Unit
): @Composable (Modifier) -> Modifier = { modifier ->
        val interactionSource = remember { MutableInteractionSource() }
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            onCarSheetClick()
        }
}

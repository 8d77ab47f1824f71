/*
 * Returns a composable Modifier transformer that adds a click handler calling onItemClicked. The
 * interaction source is remembered, so it stays the same across recompositions at one call site.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Makes the modifier clickable without a ripple indication
fun AddFuelSheetMyCustomTextFieldInvokeInlinedNoRippleClickableClosure1x1x1(
        onItemClicked:()->Unit
): @Composable (Modifier) -> Modifier = { modifier ->
        modifier.clickable(
            remember { MutableInteractionSource() }, indication = null
        ) {
            onItemClicked()
        }
}

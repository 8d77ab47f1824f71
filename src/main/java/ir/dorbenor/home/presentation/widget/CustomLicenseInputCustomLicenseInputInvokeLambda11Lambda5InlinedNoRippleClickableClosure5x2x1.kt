/*
 * Builds a composable modifier transform that makes an element clickable with no ripple or other
 * press indication, and calls onCharacterSectionPressed on each click.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Each call returns a new lambda, which must run inside composition because it uses remember; the
 * interaction source then lasts across recompositions at that call site.
 */
fun CustomLicenseInputCustomLicenseInputInvokeLambda11Lambda5InlinedNoRippleClickableClosure5x2x1(
    onCharacterSectionPressed: () -> Unit,
): @Composable (Modifier) -> Modifier = { modifier ->
        // Remembered interaction source, created once per composition
        val interactionSource = remember { MutableInteractionSource() }
        // Clickable without indication, so no ripple is drawn
        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) { onCharacterSectionPressed() }
        result
}


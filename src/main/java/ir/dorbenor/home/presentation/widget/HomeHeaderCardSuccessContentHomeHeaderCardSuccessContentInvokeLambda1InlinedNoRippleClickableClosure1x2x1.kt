package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Clickable modifier factory without ripple indication; the interaction source is remembered
 * across recompositions.
 */
fun HomeHeaderCardSuccessContentHomeHeaderCardSuccessContentInvokeLambda1InlinedNoRippleClickableClosure1x2x1(
    onLicenseSelectorPressed: () -> Unit
): @Composable (Modifier) -> Modifier = { modifier ->
        val rememberedValue = remember { MutableInteractionSource() }
        val modifierClickable = modifier.clickable(
            interactionSource = rememberedValue,
            indication = null,
            onClick = HomeHeaderCardSuccessContentLambda1Action(onLicenseSelectorPressed)
        )
        modifierClickable
}


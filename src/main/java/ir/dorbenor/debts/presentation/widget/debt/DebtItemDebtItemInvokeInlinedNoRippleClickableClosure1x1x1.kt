/*
 * Returns the incoming modifier with a click handler that shows no visual feedback, and forwards
 * taps to onCardPressed only while isCardEnable is true.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Composed modifier that makes the card clickable without a ripple indication.
class DebtItemDebtItemInvokeInlinedNoRippleClickableClosure1x1x1(
    val isCardEnable: Boolean,
    val onCardPressed: () -> Unit
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition instead of being
        // recreated on every pass.
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable itself stays enabled, so a card with isCardEnable false still receives
        // taps but ignores them.
        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) { if (isCardEnable) onCardPressed() }
        return result
    }
}

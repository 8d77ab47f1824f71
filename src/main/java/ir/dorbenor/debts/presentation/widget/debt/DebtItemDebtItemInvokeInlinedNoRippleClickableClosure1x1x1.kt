package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Composed modifier that makes the card clickable without a ripple indication.
class DebtItemDebtItemInvokeInlinedNoRippleClickableClosure1x1x1(
    val isCardEnable: Boolean,
    val onCardPressed: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1698791665)
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null
        ) { if (isCardEnable) onCardPressed() }
        composer.endReplaceableGroup()
        return result
    }
}

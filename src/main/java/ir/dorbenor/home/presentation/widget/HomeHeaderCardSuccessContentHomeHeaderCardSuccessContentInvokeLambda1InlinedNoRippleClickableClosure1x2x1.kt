package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Clickable modifier factory without ripple indication; the interaction source is remembered
 * across recompositions.
 */
class HomeHeaderCardSuccessContentHomeHeaderCardSuccessContentInvokeLambda1InlinedNoRippleClickableClosure1x2x1(
    private val onLicenseSelectorPressed: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1698791665)
        composer.startReplaceableGroup(-492369756)
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == Composer.Empty) {
            rememberedValue = MutableInteractionSource()
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        val modifierClickable = modifier.clickable(
            interactionSource = rememberedValue as MutableInteractionSource,
            indication = null,
            onClick = HomeHeaderCardSuccessContentLambda1Action(onLicenseSelectorPressed)
        )
        composer.endReplaceableGroup()
        return modifierClickable
    }
}

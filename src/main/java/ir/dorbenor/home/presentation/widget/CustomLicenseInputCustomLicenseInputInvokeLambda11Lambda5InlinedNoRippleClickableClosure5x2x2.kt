package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class CustomLicenseInputCustomLicenseInputInvokeLambda11Lambda5InlinedNoRippleClickableClosure5x2x2(
    private val onCharacterSectionPressed: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1698791665)
        // Remembered interaction source, created once per composition
        composer.startReplaceableGroup(-492369756)
        val remembered = composer.rememberedValue()
        val interactionSource = if (remembered === Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            remembered
        }
        composer.endReplaceableGroup()
        // Clickable without indication, so no ripple is drawn
        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
        ) { onCharacterSectionPressed() }
        composer.endReplaceableGroup()
        return result
    }
}

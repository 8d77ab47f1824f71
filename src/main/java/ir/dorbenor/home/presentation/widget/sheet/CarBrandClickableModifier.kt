package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Makes the receiver clickable without a ripple indication
class CarBrandClickableModifier(private val onCarBrandPressed: () -> Unit) :
    @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = OnCarBrandClick(onCarBrandPressed)
        )
        return clickableModifier
    }

}

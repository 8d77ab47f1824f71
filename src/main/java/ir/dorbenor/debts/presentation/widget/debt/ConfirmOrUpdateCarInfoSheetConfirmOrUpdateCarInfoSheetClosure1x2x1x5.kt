/*
 * Draws a 48dp info icon tinted from the theme colors, and tapping it, with no ripple shown, sets
 * the VIN helper sheet visibility state to true.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x5(private val isVinHelperSheetVisible: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
         val icon = Icons.Default.Info
         val tint = LocalColors.current.iBlueDark
         val size = 48.dp
         val baseModifier = Modifier
         // requiredSize fixes the touch area at 48dp even when the parent offers other
         // constraints.
         val sizedModifier = baseModifier.requiredSize(size)
         val padding = 12.dp
         // Padding sits inside the fixed size, so the drawn glyph gets 48 − 2×12 = 24dp.
         val paddedModifier = sizedModifier.padding(padding)
         // Accessibility label that screen readers announce for the icon.
         val contentDescription = "اطلاعات"
         // Click without ripple indication opens the VIN helper sheet
         val clickableModifier = paddedModifier.composed {
             // Because it is remembered inside composed, each element keeps a single interaction
             // source across recompositions.
             val interactionSource = remember { MutableInteractionSource() }
             clickable(
                 interactionSource = interactionSource,
                 indication = null,
                 onClick = { isVinHelperSheetVisible.value = true })
         }
         Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = clickableModifier,
            tint = tint
        )
     }
}

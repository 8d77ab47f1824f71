package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.entity.car.Car

class CarSelectionSheetItemCarSelectItemForegroundInvokeInlinedNoRippleClickableClosure1x2x1x2x1(
    private val onItemCollapse: ((Int) -> Unit)?,
    private val item: Car,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onItemCollapse?.invoke(item.id)
            },
        )
    }
}

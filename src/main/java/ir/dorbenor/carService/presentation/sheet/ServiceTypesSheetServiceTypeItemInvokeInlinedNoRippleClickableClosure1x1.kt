package ir.dorbenor.carService.presentation.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ServiceTypesSheetServiceTypeItemInvokeInlinedNoRippleClickableClosure1x1(
    private val onItemClicked: (Pair<String, Boolean>) -> Unit,
    private val itemInfo: Pair<String, Boolean>
) : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onItemClicked(itemInfo.first to itemInfo.second.not()) }
            )
    }
}

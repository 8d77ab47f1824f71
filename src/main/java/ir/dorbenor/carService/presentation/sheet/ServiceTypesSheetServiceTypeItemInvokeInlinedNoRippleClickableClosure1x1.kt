/*
 * Builds a composable modifier transform that makes an item clickable without a ripple and sends
 * the callback the item's key with its flag flipped.
 */
package ir.dorbenor.carService.presentation.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The interaction source is remembered so it survives recomposition, and a null indication removes
 * the visual press feedback.
 */
internal fun ServiceTypesSheetServiceTypeItemInvokeInlinedNoRippleClickableClosure1x1(
    onItemClicked: (Pair<String, Boolean>) -> Unit,
    itemInfo: Pair<String, Boolean>
): @Composable (Modifier) -> Modifier = { modifier ->
        val interactionSource = remember { MutableInteractionSource() }
        modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onItemClicked(itemInfo.first to itemInfo.second.not()) }
            )
}

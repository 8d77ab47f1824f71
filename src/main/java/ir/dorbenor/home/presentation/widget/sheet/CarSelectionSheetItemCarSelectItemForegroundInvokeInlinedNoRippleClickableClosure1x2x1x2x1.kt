/*
 * Builds a composable Modifier transform that makes an element clickable with no ripple or other
 * indication. A click passes the captured car's id to onItemCollapse, if that callback is set.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.entity.car.Car

fun CarSelectionSheetItemCarSelectItemForegroundInvokeInlinedNoRippleClickableClosure1x2x1x2x1(
    onItemCollapse: ((Int) -> Unit)?,
    item: Car,
): @Composable (Modifier) -> Modifier = { modifier ->
        val interactionSource = remember { MutableInteractionSource() }
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onItemCollapse?.invoke(item.id!!)
            },
        )
    }

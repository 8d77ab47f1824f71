/*
 * Builds the trailing grey close icon of a fuel list row as content for an
 * AnimatedVisibilityScope. A tap on it reports the row's fuel id to onItemCollapse, with the same
 * layout as the "more" icon.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

/**
 * The RowScope comes in as a parameter because the lambda receiver is AnimatedVisibilityScope,
 * which has no weight or align.
 */
fun FuelItemFuelItemForegroundClosure1x1x1x1x3(
    scope: RowScope,
    onItemCollapse: ((Int) -> Unit)?,
    currentFuelModel: FuelModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_close_grey),
        contentDescription = "close Icon",
        modifier = with(scope) {
            // One weight share of the row, aligned to its top, with 8 dp top and 16 dp end padding
            // added after the scoped modifiers.
            Modifier
                .weight(1.0f)
                .align(Alignment.Top)
        }
            .padding(top = 8.dp, end = 16.dp)
            // Click handling without a ripple indication
            .composed {
                // remember inside composed keeps the interaction source stable while the icon
                // stays composed.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A null id is sent as 0; with no onItemCollapse the tap is ignored.
                    onItemCollapse?.invoke(currentFuelModel.id ?: 0)
                }
            }
    )
}

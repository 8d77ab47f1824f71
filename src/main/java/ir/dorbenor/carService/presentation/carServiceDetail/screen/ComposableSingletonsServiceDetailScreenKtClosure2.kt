/*
 * Draws one lazy-list item: a row that fills the available space, leaves 120 dp empty at the
 * bottom and puts 8 dp between its children. It holds a single 140 dp square tile with 12 dp
 * rounded corners, a 1 dp iGreyLight border and an attachment icon.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Attachment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors

/**
 * The 120 dp bottom padding falls inside fillMaxSize, so the tile sits at the top of the item with
 * that much free space below it.
 */
val ComposableSingletonsServiceDetailScreenKtClosure2: @Composable (LazyItemScope) -> Unit = { scope ->
        Row(
            modifier = Modifier.fillMaxSize().padding(bottom = 120.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // requiredSize keeps the tile at 140 dp even when the parent offers more or less room.
            // The border uses the same 12 dp shape as the clip, so the outline follows the clipped
            // corners.
            Box(
                modifier = Modifier.requiredSize(140.dp).clip(RoundedCornerShape(12.dp))
                    .border(
                        1.dp,
                        LocalColors.current.iGreyLight,
                        RoundedCornerShape(12.dp),
                    ),
            ) {
                // The Box sets no alignment, so the icon sits at its top-start corner, which is
                // the right side in a right-to-left layout.
                Icon(
                    Icons.Filled.Attachment,
                    contentDescription = "selected_bitmap",
                )
            }
        }
}

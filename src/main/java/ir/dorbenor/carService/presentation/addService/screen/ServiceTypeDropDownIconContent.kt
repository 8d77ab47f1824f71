/*
 * Draws the trailing icon of the service type drop-down. The Box takes the full height given by
 * the field's trailing slot, so the icon can sit near the top instead of being centred vertically.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Trailing icon of the service type drop-down, pinned to the top center. */
val ServiceTypeDropDownIconContent: @Composable () -> Unit = {
        Box(
          modifier = Modifier.fillMaxHeight(),
          contentAlignment = Alignment.TopCenter,
        ) {
          // align(TopCenter) repeats the Box's contentAlignment. The 16.dp top padding sets how
          // far below the slot's top edge the icon sits. The contentDescription is a fixed string
          // that accessibility services read out.
          Icon(
            imageVector = Icons.Filled.Description,
            contentDescription = "service_type_drop_down",
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
          )
        }
}

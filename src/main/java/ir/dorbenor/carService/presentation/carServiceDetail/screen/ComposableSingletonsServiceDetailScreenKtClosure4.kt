/*
 * Lays out a row that fills its parent, with 8 dp of padding on each side and children centered
 * vertically: a date-range icon followed by a fixed right-to-left label.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.RTLText

val ComposableSingletonsServiceDetailScreenKtClosure4: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weights 1 and 9 split the row's inner width into 10% for the icon and 90% for
            // the label. For example, a 316 dp parent leaves 300 dp inside the padding, which
            // gives 30 dp and 270 dp.
            Icon(
                Icons.Filled.DateRange,
                contentDescription = "service_type_drop_down",
                modifier = Modifier.weight(1.0F),
            )
            // The 8 dp start padding falls within the label's weighted share. Because start
            // follows the layout direction, the gap stays next to the icon in both left-to-right
            // and right-to-left layouts.
            RTLText(
                text = "\u062a\u0627\u0631\u06cc\u062e \u0633\u0631\u0648\u06cc\u0633",
                modifier = Modifier.weight(9.0F).padding(start = 8.dp),
            )
        }
}

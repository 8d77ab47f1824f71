/*
 * Shows a section heading in the city list, using the same CityListModel type as city rows.
 * Compared with a city row it uses dark blue, the larger content style and large vertical padding
 * to set headings apart.
 */
package ir.dorbenor.citySelection.presentation.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.citySelection.domain.entity.CityListModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

@Composable
internal fun ColumnScope.CityListTitleItem(item: CityListModel){
    // Padding is vertical only, so the heading still spans the full width.
    RTLText(
        text = item.name, modifier = Modifier.fillMaxWidth()
            .padding(vertical = LocalDimensions.current.paddingLarge),
        textAlign = TextAlign.Start,
        color = LocalColors.current.iBlueDark,
        style = LocalTypography.current.content
    )
}

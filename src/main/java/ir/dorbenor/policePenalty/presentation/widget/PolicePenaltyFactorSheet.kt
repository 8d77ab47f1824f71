/*
 * Lays out one padded, vertically centered row: key text first, then the value pushed to the far
 * end, then an optional description. Default styles are read from the theme's typography and color
 * locals when the row is composed.
 */
package ir.dorbenor.policePenalty.presentation.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun DetailRow(
    keyText: String,
    valueText: String = "",
    hasDescription: Boolean = false,
    valueDescriptionText: String = "",
    keyStyle: TextStyle = LocalTypography.current.content,
    valueStyle: TextStyle = LocalTypography.current.contentBold.copy(color = LocalColors.current.iDividerColor),
    valueDescriptionStyle: TextStyle = LocalTypography.current.description,
) {

    Row(
        modifier = Modifier
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(
            text = keyText,
            style = keyStyle
        )
        // A weight of 1f gives this spacer all leftover width, which pushes the key and the value
        // to opposite ends.
        Spacer(Modifier.weight(1f))
        RTLText(
            text = valueText,
            style = valueStyle
        )


        // The description text is ignored unless this flag is true.
        if (hasDescription) {
            Spacer(Modifier.padding(4.dp))
            RTLText(
                text = valueDescriptionText,
                style = valueDescriptionStyle
            )
        }
    }
}

/*
 * Draws one row of a feature-availability table: a switch at one end and the feature title at the
 * other. The switch state comes from the caller through value, and every toggle is passed straight
 * back through onValueChanged.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ir.dorbenor.core.presentation.widget.CustomSwitch
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * Row in table to modify feature availability.
 *
 * @param title Feature title.
 * @param isChecked Feature state.
 * @param onToggled When feature to modify toggled.
 */
@Composable
fun FeatureAvailabilityModificationSheetTableRow(title: String, value: Boolean, onValueChanged: (Boolean) -> Unit) {
    // SpaceBetween pushes the switch and the title to opposite edges, and Top alignment keeps a
    // title that wraps to several lines level with the top of the switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalDimensions.current.paddingExtraLarge,
                vertical = LocalDimensions.current.paddingSmall,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The row keeps no state of its own, so the caller has to feed the new value back in for
        // the change to be shown.
        CustomSwitch(
            checked = value,
            onCheckedChange = onValueChanged,

        )

        RTLText(
            text = title,
            style = LocalTypography.current.content,
        )
    }
}

/*
 * Draws one fixed-height, full-width row holding a switch, an optional info icon, a flexible gap
 * and a title. The caller owns the checked state: it passes isSwitchChecked in and gets each
 * toggle back through onSwitchToggled. Passing null for onInfoButtonClicked leaves the icon out
 * entirely.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.datadog.android.compose.trackClick
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.CustomSwitch
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The title is both the visible label and the name under which info-icon clicks are tracked.
 */
@Composable
fun AutoPaySwitch(
    title: String,
    isSwitchChecked: Boolean,
    onSwitchToggled: (Boolean) -> Unit,
    onInfoButtonClicked: (() -> Unit)?,
) {
    // requiredHeight ignores the parent's height constraints, so the row keeps its fixed height
    // even inside tighter or looser containers.
    Row(
        modifier = Modifier
            .requiredHeight(UiConstant.AutoPaySwitchHeight)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = UiConstant.AutoPaySwitchVerticalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CustomSwitch(isSwitchChecked, onCheckedChange = onSwitchToggled)
        // The info icon is shown only when there is something to do on click.
        if (onInfoButtonClicked != null) {
            // With a null contentDescription, accessibility services get no label for the icon.
            // The tap area spans the full row height and includes the 8.dp by 4.dp padding,
            // because padding is applied after clickable.
            Icon(
                imageVector = Icons.Rounded.Info,
                contentDescription = null,
                tint = LocalColors.current.iGreyLight,
                modifier = Modifier
                    .fillMaxHeight()
                    .composed {
                        // Clickable without a ripple, tracked under the switch title.
                        val onInfoClick = trackClick(title, onClick = onInfoButtonClicked)
                        // remember keeps one interaction source across recompositions instead of
                        // creating a new one on each pass.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onInfoClick,
                        )
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
        // Takes all the width left after the switch and icon, which pushes the title to the far
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        RTLText(
            title,
            style = LocalTypography.current.contentVerySmall.copy(
                color = LocalColors.current.iTextColorNonSignificant,
            ),
        )
    }
}

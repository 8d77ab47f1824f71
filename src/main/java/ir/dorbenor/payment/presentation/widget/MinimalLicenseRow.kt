/*
 * Lays out one fixed-height row with a small realistic license plate at the start and the
 * plate-number label pushed to the opposite end.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText

@Composable
fun MinimalLicenseRow(license: String?) {
    // requiredHeight keeps the row at 48dp even when the parent's constraints are tighter or
    // looser.
    Row(
        modifier = Modifier
            .requiredHeight(48.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null license is drawn as an empty plate instead of omitting the component.
        LicenseComponent(
            license = license ?: "",
            size = LicenseSize.Small,
            style = LicenseStyle.Realistic,
        )
        // The weighted spacer takes all the leftover width, which pins the label to the far edge
        // whatever the plate's width.
        Spacer(modifier = Modifier.weight(1f))
        RTLText(
            text = "شماره پلاک:"
        )
    }
}

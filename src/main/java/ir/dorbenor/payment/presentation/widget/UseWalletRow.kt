/*
 * Shows a wallet-use label and balance beside a switch. Nothing here holds state: the switch
 * reflects isChecked and reports changes through onUseWalletSwitchToggle, so the caller must pass
 * the new value back in.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomSwitch
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun UseWalletRow(
    isChecked: Boolean,
    balanceText: String,
    onUseWalletSwitchToggle: (Boolean) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            RTLText(text = "استفاده از کیف پول آیتول")
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The label and balanceText use the same bold small style and dark green colour,
                // so they read as one line.
                RTLText(style = LocalTypography.current.contentSmallBold.copy(color = LocalColors.current.iGreenDark), text = "اعتبار:")
                // With 4.dp of padding on every side, this empty Spacer takes about 8.dp of width
                // between the label and the balance.
                Spacer(modifier = Modifier.padding(4.dp))
                RTLText(style = LocalTypography.current.contentSmallBold.copy(color = LocalColors.current.iGreenDark), text = balanceText)
            }
        }
        // The weighted Spacer takes all leftover width, which pushes the switch to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        CustomSwitch(
            checked = isChecked,
            onCheckedChange = onUseWalletSwitchToggle
        )

    }

}

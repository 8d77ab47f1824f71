/*
 * Shows a debt item's alert as a small rounded label, picking its text and background colors from
 * the theme by alert type and drawing the alert text bold in the smallest content style.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtDetailItemAlertType
import ir.dorbenor.debts.presentation.model.DebtItemAlertModel

@Composable
fun AlertText(alertInfo: DebtItemAlertModel) {
    // Because this when is used as a value, it must cover every alert type, so a new
    // DebtDetailItemAlertType needs its own color pair here.
    val (textColor, backgroundColor) = when (alertInfo.type) {
        DebtDetailItemAlertType.Payable -> {
            LocalColors.current.iTextColor to LocalColors.current.iGreyLightest
        }
        DebtDetailItemAlertType.Doubleable -> {
            LocalColors.current.iErrorColor to LocalColors.current.iErrorBackgroundColor
        }

    }

    // Clipping before background makes the fill follow the 16dp rounded corners, and padding after
    // background keeps the padded area filled.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        RTLText(
            alertInfo.text,
            style = LocalTypography.current.contentVerySmall.copy(
                fontWeight = FontWeight.Bold
            ),
            color = textColor
        )


    }
}

/*
 * Shows a modal dialog saying that a traffic-police violation inquiry failed, that any payment is
 * returned to the user's wallet so they can ask again, and that the national ID must belong to the
 * vehicle owner. The content is forced right-to-left and stacks an icon-and-text row, a follow-up
 * paragraph and a warning box.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.WarningBox
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun PolicePenaltyWarningDialog(onDismiss: () -> Unit) {
    // Built once so both paragraphs share the theme's content style, recolored with the theme text
    // color.
    val contentTextStyle = LocalTypography.current.content.copy(color = LocalColors.current.iTextColor)
    CustomDialog(
        title = "خطا در دریافت اطلاعات",
        onDismiss = onDismiss,
    ) {
        // Forcing RTL makes Alignment.Start and the Row order put the alert icon on the right,
        // before the Persian text.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.Top) {
                    Image(
                        painter = painterResource(R.drawable.ic_alert),
                        contentDescription = "warning",
                        modifier = Modifier.requiredSize(24.dp),
                        colorFilter = ColorFilter.tint(LocalColors.current.iErrorColor)
                    )
                    Spacer(Modifier.requiredSize(8.dp))
                    RTLText(
                        text = "متاسفانه دریافت استعلام خلافی پلیس راهور با خطا مواجه شد.",
                        style = contentTextStyle
                    )
                }
                RTLText(
                    text = "در صورت پرداخت وجه، مبلغ پرداختی به کیف پول شما بازگردانده شده و می‌توانید مجددا درخواست استعلام نمایید.",
                    style = contentTextStyle
                )
                WarningBox("توجه داشته باشید کدملی وارد شده باید برای مالک خودرو باشد.")
            }
        }
    }
}

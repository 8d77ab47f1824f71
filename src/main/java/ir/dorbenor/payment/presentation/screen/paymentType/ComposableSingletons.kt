/*
 * Holds one shared composable lambda, run inside a lazy list item, that draws a Persian
 * payment-method heading at the row's end edge and then a fixed gap.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

object `ComposableSingletons$PaymentTypeScreenKt` {
    @JvmStatic
    val choosePaymentMethodTitle: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top,
        ) {
            RTLText(
                "روش پرداخت خود را انتخاب کنید:",
                color = LocalColors.current.iTextColor,
                style = LocalTypography.current.title,
            )
        }
        Spacer(modifier = Modifier.requiredSize(16.dp))
    }
}

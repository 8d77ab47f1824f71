/*
 * Emits the payment breakdown rows directly into an enclosing Column, taking amounts from the
 * invoice response plus a final price passed in separately. The rows come in a fixed order:
 * header, service type, total, wallet use, discount and amount payable. Each optional row is
 * skipped when its value is missing, so between two and six rows appear.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.policePenalty.presentation.widget.DetailRow

@Composable
fun ColumnScope.PaymentDetailsRows(
    isWalletUsed: Boolean,
    invoiceInfo: CreateInvoiceResponse?,
    sourceType: String?,
    finalPriceFormatted: String?,
    currency: String
) {
    // A null invoice still shows the total row, just with an empty amount.
    val totalPriceFormatted = invoiceInfo?.totalPriceCurrencyFormatted ?: ""
    // Amount taken from the wallet: the lesser of the balance and the final price
    val walletUsageFormatted = if (
        invoiceInfo?.finalPrice != null && invoiceInfo.balance != null
    ) {
        // With a balance of 50000 and a final price of 30000, the row shows 30000. When the two
        // are equal, the balance text is shown, which is the same amount. When either value is
        // missing, the row text is empty.
        if (invoiceInfo.balance > invoiceInfo.finalPrice) {
            invoiceInfo.finalPriceCurrencyFormatted
        } else {
            invoiceInfo.balanceCurrencyFormatted
        }
    } else {
        ""
    }
    // A null discount counts as 0, so both a missing and a zero discount hide the row.
    val discountFormatted = if ((invoiceInfo?.discount ?: 0) > 0) {
        invoiceInfo?.discountCurrencyFormatted
    } else {
        null
    }

    DetailRow(
        keyText = "جزئیات پرداخت",
        valueDescriptionText = "",
        keyStyle = LocalTypography.current.title.copy(
            color = LocalColors.current.iGreyDarkest
        )
    )

    // Only these two source types get a row. Any other value, including null, skips it.
    val serviceTypeText = when (sourceType) {
        "PAYMENT_POLICE_PENALTY_INQUIRY" -> "استعلام"
        "DEBT" -> "بدهی"
        else -> null
    }
    if (serviceTypeText != null) {
        DetailRow("نوع سرویس", serviceTypeText)
    }

    DetailRow(
        keyText = "مبلغ کل",
        valueText = totalPriceFormatted,
        hasDescription = true,
        valueDescriptionText = currency,
        valueDescriptionStyle = LocalTypography.current.contentSmall.copy(
            color = LocalColors.current.iDividerColor,
        )
    )
    // Because the receiver is ColumnScope, this resolves to the column variant of
    // AnimatedVisibility, so toggling isWalletUsed animates the row in and out. The amount above
    // is computed even while the row is hidden.
    AnimatedVisibility (isWalletUsed) {
        DetailRow(
            keyText = "استفاده از اعتبار",
            valueText = walletUsageFormatted,
            hasDescription = true,
            valueDescriptionText = currency,
            valueDescriptionStyle = LocalTypography.current.contentSmall.copy(
                color = LocalColors.current.iDividerColor,
            )
        )
    }
    // The row is also skipped when the discount is positive but its formatted text is null.
    if (discountFormatted != null) {
        DetailRow(
            keyText = "مبلغ تخفیف",
            valueText = discountFormatted,
            hasDescription = true,
            valueDescriptionText = currency,
            valueDescriptionStyle = LocalTypography.current.contentSmall.copy(
                color = LocalColors.current.iDividerColor
            )
        )
    }
    // This amount comes from the caller rather than from invoiceInfo. It is the only row styled in
    // green title text.
    if (finalPriceFormatted != null) {
        DetailRow(
            keyText = "مبلغ قابل پرداخت",
            valueText = finalPriceFormatted,
            hasDescription = true,
            valueDescriptionText = currency,
            keyStyle = LocalTypography.current.contentBold.copy(
                color = LocalColors.current.iGreyDarkest
            ),
            valueStyle = LocalTypography.current.title.copy(
                color = LocalColors.current.iGreenDark
            ),
            valueDescriptionStyle = LocalTypography.current.title.copy(
                color = LocalColors.current.iGreenDark
            )
        )
    }
}

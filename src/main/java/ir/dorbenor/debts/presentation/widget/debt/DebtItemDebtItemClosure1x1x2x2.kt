/*
 * Composable content that draws a single summary row for a debt: a fixed label, the formatted
 * total price and the currency. The row is indented to line up past the checkbox column.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CHECKBOX_DEFAULT_SIZE
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState

class DebtItemDebtItemClosure1x1x2x2(
    checkBoxSize: Dp,
    private val titlePadding: Dp,
    private val state: DebtState,
    private val currency: String
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The start padding is the title padding plus the default checkbox size, so the text
        // begins where the title begins rather than under the checkbox.
        Row(
            modifier = Modifier
                .padding(
                    start = titlePadding + CHECKBOX_DEFAULT_SIZE.dp,
                    top = 0.dp,
                    bottom = 16.dp
                )
        ) {
            // When state.info.value is null, a "-" replaces the amount and the currency still
            // follows; long text is cut to one line with an ellipsis.
            RTLText(
                text = "مجموع: " +
                    "${state.info.value?.totalPriceCurrencyFormatted ?: "-"} $currency",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.contentVerySmall
                    .copy(color = LocalColors.current.iGrey)
            )
        }
    }
}

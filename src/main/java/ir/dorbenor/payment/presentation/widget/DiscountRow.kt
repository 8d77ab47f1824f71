/*
 * Renders the discount-code line of a payment screen as a fixed 40 dp row. Its layout switches on
 * whether a non-empty code is present. With a code it shows a tick, the code in a bordered box and
 * a remove button that uses DeleteIcon. Without one it shows a prompt title and a button that
 * opens the discount sheet. Both suspend callbacks are handed to CustomOutlinedButton unchanged.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Shows the red delete drawable inside a fixed 16 dp box, so the icon keeps its size inside the 40
 * dp-wide remove button.
 */
@Composable
fun RowScope.DeleteIcon() {
    Box(
        modifier = Modifier.requiredSize(16.dp),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_delete_red),
            contentDescription = "delete icon",
        )
    }
}

@Composable
fun DiscountRow(
    discountCode: String? = null,
    onOpenDiscountSheet: suspend () -> Unit,
    onRemoveDiscountFromInvoice: suspend () -> Unit,
) {
    // Null and empty codes are treated alike. For example, discountCode = "" gets the prompt title
    // and the add-code layout, the same as null.
    val title = if (!discountCode.isNullOrEmpty()) "کد تخفیف" else "کد تخفیف دارید؟"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Groups the optional tick and the title so they stay together at the start of the row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The tick and its 8 dp gap appear only when a code is applied, which shifts the title
            // right in that state.
            if (!discountCode.isNullOrEmpty()) {
                Image(
                    modifier = Modifier.requiredSize(16.dp),
                    painter = painterResource(R.drawable.ic_tick_circle),
                    contentDescription = "delete icon",
                )
                Spacer(Modifier.requiredSize(8.dp))
            }

            RTLText(
                text = title,
                color = LocalColors.current.iTextColor
            )
        }

        // Weight 1f takes all width the other children leave, pushing the code box and buttons to
        // the far end of the row.
        Spacer(Modifier.weight(1f).background(Color.Red))

        if (!discountCode.isNullOrEmpty()) {
            // The fixed 120 dp by 40 dp box keeps the row height constant, and the clip and border
            // share one 8 dp corner shape so the outline matches the clipped edge.
            Box(
                modifier = Modifier
                    .requiredHeight(40.dp)
                    .requiredWidth(120.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .border(
                        width = 1.dp,
                        color = LocalColors.current.iGreyLight,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(
                        horizontal = 12.dp, vertical = 8.dp
                    ),
            ) {
                // A code too long for the padded box is cut to one line with an ellipsis rather
                // than widening the box.
                RTLText(
                    modifier = Modifier.align(Alignment.Center),
                    text = discountCode,
                    color = LocalColors.current.iTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.contentBold.copy(
                        fontSize = 14.sp
                    )
                )

            }
            Spacer(Modifier.requiredSize(8.dp))

            // Runs onRemoveDiscountFromInvoice. The row only redraws as the add-code layout once
            // the caller passes a null or empty code.
            CustomOutlinedButton(
                modifier = Modifier.requiredWidth(40.dp),
                onClick = onRemoveDiscountFromInvoice,
                content = {
                    DeleteIcon()
                },
            )

        } else {
            // Shown only when no code is applied, so the remove and open-sheet actions are never
            // on screen at the same time.
            CustomOutlinedButton(
                modifier = Modifier.requiredWidth(128.dp),
                onClick = onOpenDiscountSheet,
                text = "ثبت کد تخفیف",
                textStyle = LocalTypography.current.button.copy(
                    fontSize = 14.sp
                )
            )
        }
    }
}

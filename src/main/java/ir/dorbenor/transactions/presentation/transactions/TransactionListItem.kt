/*
 * Draws one transaction as an elevated card: the caller's preformatted price and the transaction's
 * type title share a line, the creation date sits below them, and an arrow at the end shows the
 * direction of the money. The arrow's icon and tint both come from the sign of the amount, so the
 * two always agree. When the transaction has detail, a divider and a text button are added, and
 * the button passes the same transaction back through the caller's navigation callback. The price
 * text is used as given and is never derived from the amount here.
 */
package ir.dorbenor.transactions.presentation.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.AppTheme
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.transactions.domain.entity.TransactionModel

@Composable
fun TransactionListItem(
    transaction: TransactionModel,
    itemFormattedPrice: String,
    onNavigateToDetail: (TransactionModel) -> Unit,
) {
    val shape = RoundedCornerShape(UiConstant.BorderRadiusMedium)

    // Vertical padding outside the card leaves a gap between neighbouring items when several are
    // stacked.
    Card(
        modifier = Modifier.padding(vertical = LocalDimensions.current.paddingSmall),
        shape = shape,
        backgroundColor = LocalColors.current.iWhite,
        elevation = 8.dp,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimensions.paddingLarge,
                            vertical = AppTheme.dimensions.paddingLarge,
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight of 1f gives this column all the width the icon leaves free, so the 24dp
                // icon always keeps its place at the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.End,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RTLText(
                            text = itemFormattedPrice,
                            style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark),
                        )
                        // The weighted spacer takes up the leftover width between the price and
                        // the type title, which pushes the two texts to opposite ends of their
                        // line.
                        Spacer(modifier = Modifier.weight(2f))
                        RTLText(
                            text = transaction.typeTitle,
                            style =
                                AppTheme.typography.contentSmall.copy(
                                    color = AppTheme.colors.iGreyDark,
                                ),
                        )
                    }
                    // The date is shown as stored in the model, behind a fixed label, and is not
                    // reformatted here.
                    Text(
                        text = "تاریخ: ${transaction.createdAt}",
                        style =
                            AppTheme.typography.contentVerySmall.copy(
                                color = AppTheme.colors.iTextColorNonSignificant,
                            ),
                    )
                }
                // A null content description marks the arrow as decorative, so accessibility
                // services do not read it.
                Icon(
                    imageVector =
                        if (transaction.amount < 0) {
                            // Strictly negative amounts take the downward arrow, so an amount of
                            // -500 points down.
                            Icons.Rounded.ArrowDownward
                        } else {
                            // Zero counts as incoming. An amount of 0, like 1200, gets the upward
                            // arrow.
                            Icons.Rounded.ArrowUpward
                        },
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(
                                start = AppTheme.dimensions.paddingSmall,
                            ).requiredSize(24.dp),
                    tint =
                        if (transaction.amount < 0) {
                            AppTheme.colors.iErrorColor
                        } else {
                            AppTheme.colors.iGreen
                        },
                )
            }
            // Without detail, the card has no divider and no button, so it offers nothing to tap.
            if (transaction.hasDetail) {
                Divider(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimensions.paddingLarge,
                                vertical = AppTheme.dimensions.paddingSmall,
                            ),
                    color = AppTheme.colors.iGreyLightest,
                )
                // `remember` is keyed on both the callback and the transaction. The suspend lambda
                // is rebuilt only when one of them changes, so it never calls a stale transaction
                // and keeps the same instance across other recompositions.
                CustomTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember<suspend () -> Unit>(onNavigateToDetail, transaction) {
                        { onNavigateToDetail(transaction) }
                    },
                    text = "جزئیات",
                    textStyle = AppTheme.typography.contentSmall,
                    textColor = AppTheme.colors.iBlueDark,
                )
            }
        }
    }
}

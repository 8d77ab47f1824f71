/*
 * Draws one transaction-detail entry from a Data model as an elevated, rounded card. The top row
 * holds an optional small license plate, a fixed gap, and an end-aligned column of title, price,
 * status and creation time. Below that row, a divider and a centered description appear only when
 * the description has text. Colors, typography and spacing all come from the app theme.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.AppTheme
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.transactions.domain.entity.Data

@Composable
fun TransactionDetailListItem(model: Data) {
    // Outer spacing between cards comes from LocalDimensions, and the inner padding comes from
    // AppTheme.dimensions.
    Card(
        modifier = Modifier.padding(
            horizontal = LocalDimensions.current.paddingLarge,
            vertical = LocalDimensions.current.paddingSmall
        ),
        elevation = 8.dp,
        shape = RoundedCornerShape(UiConstant.BorderRadiusMedium),
        backgroundColor = LocalColors.current.iWhite
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.paddingLarge),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The plate is drawn only when the model has a car. The spacer after it is drawn
                // either way.
                model.car?.let {
                    LicenseComponent(
                        license = it.license,
                        size = LicenseSize.Small,
                        style = LicenseStyle.Minimal
                    )
                }
                // requiredWidth keeps this gap at paddingLarge even if the row's constraints are
                // tighter.
                Spacer(modifier = Modifier.requiredWidth(AppTheme.dimensions.paddingLarge))
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.End
                ) {
                    RTLText(
                        text = model.title,
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDarkest)
                    )
                    // A null formatted price becomes an empty string, so the line still takes its
                    // place in the column.
                    RTLText(
                        text = model.formattedServicePrice ?: "",
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                    )
                    // For a canceled entry, a fixed Persian label in red replaces statusFa.
                    // Otherwise statusFa is shown in dark grey.
                    RTLText(
                        text = if (model.isCanceled) "بازگشت وجه(پرداخت شده)" else model.statusFa,
                        style = AppTheme.typography.contentSmall.copy(
                            color = if (model.isCanceled)
                                Color.Red
                            else AppTheme.colors.iGreyDark
                        )
                    )
                    // createdAt is shown exactly as stored in the model, with no formatting here.
                    RTLText(
                        text = model.createdAt,
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                    )
                }
            }
            // If the description is null, or blank such as "   ", neither the divider nor the text
            // is drawn, so the card ends after the top row.
            model.description?.let {
                if (it.isNotBlank()) {
                    Divider(
                        modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
                        color = AppTheme.colors.iGreyLightest
                    )
                    RTLText(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                    )
                }
            }
        }
    }
}

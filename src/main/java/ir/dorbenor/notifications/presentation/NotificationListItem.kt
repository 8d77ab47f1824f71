/*
 * Renders one NotificationModel as an elevated, rounded card with a header row holding the title
 * and a bell icon, then a divider, then the body text. The Column aligns its children to the end
 * edge, so in a left-to-right layout they sit against the right side. Colors, spacing and type
 * styles are read from composition locals, so the item follows the theme supplied by the caller.
 */
package ir.dorbenor.notifications.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.notifications.domain.entity.NotificationModel

@Composable
fun NotificationListItem(notification: NotificationModel) {

    val shape = RoundedCornerShape(UiConstant.BorderRadiusLow)

    // The vertical padding outside the card spaces stacked items apart, while the Column's inner
    // padding keeps the content away from the card edge.
    Card(
        modifier = Modifier
            .padding(vertical = LocalDimensions.current.paddingSmall),
        shape = shape,
        elevation = 4.dp,
        backgroundColor = LocalColors.current.iWhite
    ) {
        Column(
            modifier = Modifier.padding(all = LocalDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {

            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As the only weighted child in the Row, the title takes all the width left after
                // the icon, which keeps the icon at the far end even for short titles.
                RTLText(
                    text = notification.title,
                    modifier = Modifier.weight(2f),
                    style = LocalTypography.current.content
                )

                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and read only the title.
                Icon(
                    imageVector = Icons.Rounded.Notifications,
                    contentDescription = null,
                    tint = LocalColors.current.iGreenDark,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .requiredSize(size = 24.dp)
                )
            }

            Divider(
                modifier = Modifier.padding(vertical = LocalDimensions.current.paddingSmall),
                color = LocalColors.current.iGreyLightest
            )

            // The body uses the smaller content style with only its color replaced by grey; the
            // rest of that style is kept.
            RTLText(
                text = notification.body,
                style = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGrey)
            )
        }
    }
}

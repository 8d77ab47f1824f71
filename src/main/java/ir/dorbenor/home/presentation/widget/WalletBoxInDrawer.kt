/*
 * Builds the wallet card for a drawer: a rounded, bordered box holding a header row with an icon
 * and title, a thin divider, and a body with the balance and a button. WalletBoxInDrawer composes
 * the header and body in that order, passing the balance string and the suspend callback straight
 * through to the body, which hands the callback to CustomFillButton. All colors and text styles
 * come from LocalColors and LocalTypography, so the card follows whatever theme provides those
 * locals.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun WalletBoxInDrawer(balance: String, onIncreaseBalancePressed: suspend () -> Unit) {
    // One shape value is reused by clip and border, so the clipped background and the outline
    // share the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here: padding comes first, so it acts as outer spacing outside the
    // background and border, and clip comes before background so the fill is cut to the rounded
    // corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(LocalColors.current.iWhite)
            .border(
                width = 1.dp,
                color = LocalColors.current.iGreyD9,
                shape = shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title text and the wallet drawable are fixed here; only the body receives data
            // from the caller.
            WalletEngagementCardHeader(
                title = "کیف پول",
                iconResId = ir.dorbenor.R.drawable.ic_wallet
            )
            // Separates header from body, using the same iGreyD9 color as the card border.
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .background(LocalColors.current.iGreyD9)
                    .padding(24.dp)
            )
            WalletEngagementCardBody(balance, onIncreaseBalancePressed)
        }
    }
}

@Composable
fun WalletEngagementCardHeader(
    title: String,
    iconResId: Int
) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {

        // requiredSize keeps the icon at 20dp even when parent constraints differ; the content
        // description stays the same for any iconResId passed in.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = "wallet icon",
            modifier = Modifier.requiredSize(20.dp)
        )
        Spacer(modifier = Modifier.requiredSize(4.dp))
        RTLText(
            text = title,
            style = LocalTypography.current.content
        )
    }
}

/**
 * The balance is shown exactly as given with no formatting, so callers pass an already formatted
 * string.
 */
@Composable
fun WalletEngagementCardBody(balance: String, onIncreaseBalancePressed: suspend () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two chained padding calls add up to 8dp below and 4dp on each side.
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RTLText(
                text = "موجودی:",
                style = LocalTypography.current.caption,
            )
            // The weighted spacer takes whatever width the two texts leave, pushing the balance
            // text to the opposite end of the row from the label.
            Spacer(modifier = Modifier.weight(1f))
            RTLText(
                text = balance,
                style = LocalTypography.current.caption
                    .copy(color = LocalColors.current.iGreenDark),
            )
        }

        // The suspend callback is passed unchanged, so how and in which scope it runs is decided
        // by CustomFillButton; the Add icon has a null description because the button text already
        // labels the action.
        CustomFillButton(
            onClick = onIncreaseBalancePressed,
            buttonLeading = {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            },
            text = "افزایش اعتبار",
            buttonHeight = 40.dp

        )
    }
}

/*
 * Draws one tappable home-screen card from a CarServiceHomeScreenItemInfo. A row holds a
 * right-aligned title and description, then an icon tile at the end. Tapping anywhere on the card
 * calls info.onPress, with no ripple effect.
 */
package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.carService.presentation.model.CarServiceHomeScreenItemInfo
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun CarServiceHomeScreenItem(
    info: CarServiceHomeScreenItemInfo,
    modifier: Modifier = Modifier,
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current

    // The caller's modifier comes first, so any size or padding it sets sits outside the card. The
    // clip is applied before the background so the white fill follows the 12dp rounded corners.
    // The border is given the same shape so its outline matches.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                0.5.dp, colors.iGreyLight, RoundedCornerShape(12.dp)
            )
            .background(colors.iWhite)
            .noRippleClickable(info.onPress),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the column take all width left over after the 12dp spacer and the
            // 48dp tile. Long text then wraps rather than pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                RTLText(
                    text = info.title,
                    style = typography.contentSemiBold.copy(color = colors.iBlue),
                    lineHeight = 24.sp
                )
                Spacer(Modifier.size(2.dp))
                RTLText(
                    text = info.description,
                    style = typography.contentVerySmall.copy(color = colors.iGreyTertiary),
                    lineHeight = 18.sp
                )
            }
            // requiredSize keeps the gap and the tile at a fixed size even when the row is
            // measured narrower than they need.
            Spacer(Modifier.requiredSize(12.dp))
            // Color takes an ARGB value, so the top byte 0x80 makes the tile fill about half
            // opaque.
            Box(
                modifier = Modifier
                    .requiredSize(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0x80E5EBF7))
            ) {
                // A 40dp image centred in the 48dp tile leaves a 4dp margin on each side. The
                // title also serves as the image's accessibility description.
                Image(
                    painter = painterResource(info.icon),
                    modifier = Modifier
                        .requiredSize(40.dp)
                        .align(Alignment.Center),
                    contentDescription = info.title
                )
            }
        }

    }
}

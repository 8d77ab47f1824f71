/*
 * Draws a full-width, rounded info panel with a tinted icon beside wrapping text, laid out in the
 * requested direction (right-to-left by default). The border, icon and text share the theme's
 * blue, while the fill uses a lighter shade.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.R
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * iconId must be a drawable resource that painterResource can load; with Rtl, the icon sits at the
 * right edge and the text runs to its left.
 */
@Composable
fun WarningBox(
    warningText: String,
    iconId: Int = R.drawable.ic_alert,
    layoutDirection: LayoutDirection = LayoutDirection.Rtl,
) {
    // Overriding LocalLayoutDirection affects only this subtree, so Arrangement.Start and the row
    // order follow the parameter, not the screen's own direction.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        // Clipping before background rounds the fill, and padding comes last, so the 16 dp inset
        // lies inside the 0.5 dp border.
        val boxModifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColors.current.iBlueLightest)
            .border(
                width = 0.5.dp,
                color = LocalColors.current.iBlue.copy(alpha = 0.5f),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(16.dp)
        Row(
            modifier = boxModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // At the default font scale, the 24 dp icon height matches the text's 24 sp line
            // height, and top alignment keeps the icon level with the first line.
            Image(
                painter = painterResource(iconId),
                contentDescription = "warning icon",
                modifier = Modifier
                    .requiredWidth(16.dp)
                    .requiredHeight(24.dp),
                colorFilter = ColorFilter.tint(LocalColors.current.iBlue)
            )
            Spacer(modifier = Modifier.requiredSize(8.dp))
            RTLText(
                text = warningText,
                style = LocalTypography.current.contentSmall.copy(
                    color = LocalColors.current.iBlue,
                    lineHeight = 24.sp,
                ),
            )
        }
    }
}

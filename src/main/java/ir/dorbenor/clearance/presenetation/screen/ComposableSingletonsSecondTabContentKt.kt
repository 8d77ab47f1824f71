/*
 * Holds one shared composable lambda on a singleton object. It stacks a download icon above its
 * label in a horizontally centered, full-width column.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

object ComposableSingletonsSecondTabContentKt {

    // Centered column with the download icon above its label
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon tint and the label colour both come from the theme's iBlueDark, read
            // through LocalColors during composition.
            Icon(Icons.Filled.Download, "download", tint = LocalColors.current.iBlueDark)
            val contentVerySmall = LocalTypography.current.contentVerySmall
            // Copying with alpha 1.0f makes the label fully opaque whatever alpha the theme colour
            // carries. The style is the contentVerySmall typography read just above.
            RTLText(
                "\u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628",
                color = LocalColors.current.iBlueDark.copy(alpha = 1.0f),
                style = contentVerySmall
            )
        }
    }
}

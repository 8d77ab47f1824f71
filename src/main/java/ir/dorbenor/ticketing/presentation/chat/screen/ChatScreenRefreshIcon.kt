/*
 * Draws a 16 dp rounded refresh glyph tinted with the theme's white, shown before the retry
 * button's text through chatRetryIconLambda.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors

// The retry button's icon (was Compose-compiler output).
@Composable
fun ChatScreenRefreshIcon() {
    // A null content description marks the glyph decorative for accessibility services.
    Icon(Icons.Rounded.Refresh, null, Modifier.requiredSize(16.dp), LocalColors.current.iWhite)
}

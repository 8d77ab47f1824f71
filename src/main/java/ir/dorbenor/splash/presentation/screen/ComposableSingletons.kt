/*
 * Holds one shared composable lambda, exposed as a JVM field, that draws the rounded Refresh icon
 * without a content description. The icon is tinted with the current theme's iGreenDark colour,
 * read from LocalColors during composition.
 */
package ir.dorbenor.splash.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

object `ComposableSingletons$SplashScreenKt` {
    // Refresh icon shown as the content of the splash screen's CustomTextButton
    @JvmField
    var refreshIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Refresh,
            contentDescription = null,
            tint = LocalColors.current.iGreenDark
        )
    }
}

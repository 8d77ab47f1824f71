/*
 * Holds one shared composable lambda that draws a rounded refresh icon, tinted with the theme's
 * error color, for use inside a Row; its null content description leaves the icon unannounced by
 * accessibility services.
 */
package ir.dorbenor.introductionToFriends.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable

import ir.dorbenor.core.theme.LocalColors

object `ComposableSingletons$IntroductionToFriendsSheetKt` {
    /**
     * JvmField exposes this as a plain field that Java can read, and because it is a var,
     * reassigning it changes what later reads return.
     */
    @JvmField
    var refreshIcon: @Composable RowScope.() -> Unit = {
            Icon(
                Icons.Rounded.Refresh, contentDescription = null, tint = LocalColors.current.iErrorColor
            )
    }
}

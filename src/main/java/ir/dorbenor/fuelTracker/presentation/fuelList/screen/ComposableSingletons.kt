/*
 * Defines a Row-scoped composable that draws the rounded refresh icon, tinted with the theme's
 * error color and without a content description.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

/**
 * The RowScope receiver means this lambda can only be used where a Row-scoped content slot is
 * expected, such as a button's content.
 */
internal val refreshIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Refresh,
        tint = LocalColors.current.iErrorColor,
        contentDescription = null
    )
}

/*
 * Holds two composable lambdas for a Row-scoped slot, each drawing a rounded Material icon tinted
 * from the colors provided through LocalColors.
 */
package ir.dorbenor.contactUs.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

/**
 * As object-level vals, each lambda is created once and reused.
 */
object ComposableSingletonsContactUsSheetKt {
  /**
   * A null contentDescription marks the icon as decorative, so screen readers skip it.
   */
  val callIcon: @Composable RowScope.() -> Unit = {
      Icon(imageVector = Icons.Rounded.Call, contentDescription = null, tint =
      LocalColors.current.iWhite)
  }

  /**
   * LocalColors.current is read at composition, so the tint follows the enclosing theme.
   */
  val refreshIcon: @Composable RowScope.() -> Unit = {
      Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null, tint =
      LocalColors.current.iErrorColor)
  }
}

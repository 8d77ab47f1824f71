/*
 * Holds five composable lambdas that are created once when the object is first used and cannot be
 * replaced afterwards, because their setters are private. Four fill text-input slots: a
 * placeholder text and a leading icon for a national-number input, then the same pair for a phone
 * input. The fifth draws a refresh icon tinted with iGreenDark from LocalColors.
 */
package ir.dorbenor.policePenalty.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.R
import ir.dorbenor.core.theme.LocalColors

object ComposableSingletons {

  lateinit var lambda1: @Composable () -> Unit
    private set
  lateinit var lambda2: @Composable () -> Unit
    private set
  lateinit var lambda3: @Composable () -> Unit
    private set
  lateinit var lambda4: @Composable () -> Unit
    private set
  lateinit var lambda5: @Composable RowScope.() -> Unit
    private set

  /**
   * Every lateinit field is assigned here, and first access to the object runs this block, so none
   * of them is read before it is set.
   */
  init {

    lambda1 = @Composable {
        TextInputPlaceHolderText ("شماره ملی مالک خودرو")
      }
    lambda2 =
    { TextInputLeadingIcon(R.drawable.ic_national_number) }
    lambda3 =
    { TextInputPlaceHolderText("شماره همراه مالک خودرو")}
    lambda4 =
    { TextInputLeadingIcon(R.drawable.ic_call) }
    // The RowScope receiver means this lambda can only run inside a row-scoped content slot. "try
    // again" is the icon's content description.
    lambda5 =
    { Icon(Icons.Rounded.Refresh, "try again", tint = LocalColors.current.iGreenDark) }
  }
}

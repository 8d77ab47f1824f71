package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

/** Refresh icon content of a `CustomTextButton`. */
val RefreshIconContent: @Composable (RowScope) -> Unit = { scope ->
        Icon(
          imageVector = Icons.Rounded.Refresh,
          contentDescription = null,
          tint = LocalColors.current.iErrorColor,
        )
}

package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

// Refresh icon drawn inside a CustomTextButton.
val refreshIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Refresh,
        contentDescription = null,
        tint = LocalColors.current.iErrorColor
    )
}

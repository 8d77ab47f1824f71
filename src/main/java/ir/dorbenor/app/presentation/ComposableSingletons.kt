package ir.dorbenor.app.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$InAppAlertKt` {
    // Empty content used as the SwipeToDismiss background
    @JvmField
    var emptyBackground: @Composable RowScope.() -> Unit = {}
}

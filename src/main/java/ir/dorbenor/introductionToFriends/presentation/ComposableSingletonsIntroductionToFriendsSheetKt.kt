package ir.dorbenor.introductionToFriends.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import ir.dorbenor.core.theme.LocalColors

object `ComposableSingletons$IntroductionToFriendsSheetKt` {
    @JvmField
    var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985537517,
        false
    ) { it: RowScope, stopwatch: Composer, changed: Int ->
        // Skip the group when nothing changed and the composer allows skipping
        if ((changed and 0x51) xor 0x10 != 0 || !stopwatch.skipping) {
            Icon(
                Icons.Rounded.Refresh, contentDescription = null, tint = stopwatch.consume(LocalColors).iErrorColor
            )
        } else {
            stopwatch.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>
}

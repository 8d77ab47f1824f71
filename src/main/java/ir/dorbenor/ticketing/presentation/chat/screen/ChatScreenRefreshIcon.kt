package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon_ww6aTOc
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors

object ChatScreenRefreshIcon : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        i: Int
    ) {
        if ((i and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val refresh = Icons.Rounded.Refresh
            var whiteColor = composer.consume(LocalColors).getIWhite_0d7_KjU()
            Icon_ww6aTOc(
                refresh,
                null,
                Modifier.requiredSize(16.dp),
                whiteColor,
                composer,
                432,
                0
            )
        }
    }
}

package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator__UAkqwU
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.core.theme.LocalColors

object ChatScreenRefreshIndicator : (SwipeRefreshState, Dp, Composer, Int) -> Unit {
    override fun invoke(
        state: SwipeRefreshState,
        dp: Dp,
        composer: Composer,
        i: Int
    ) {
        val value = dp.value
        var i2: Int
        var i3: Int
        if (i and 0xe == 0) {
            if (composer.changed(state)) {
                i3 = 4
            } else {
                i3 = 2
            }
            i2 = i or i3
        } else {
            i2 = i
        }
        if (i and 0x70 == 0) {
            if (composer.changed(value)) {
                i3 = 32
            } else {
                i3 = 16
            }
            i2 = i2 or i3
        }
        if ((i2 and 0x2db xor 0x92) != 0 || !composer.skipping) {
            SwipeRefreshIndicator__UAkqwU(
                state,
                value,
                null,
                false,
                false,
                false,
                0L,
                composer.consume(LocalColors).getIGreen_0d7_KjU(),
                null,
                0.0f,
                false,
                0.0f,
                composer,
                i2 and 0xe or (i2 and 0x70),
                0,
                3964
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

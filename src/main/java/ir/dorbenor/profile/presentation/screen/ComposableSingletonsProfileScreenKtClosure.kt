/*
 * Renders an 8dp-tall spacer as lazy-list item content, adding a fixed vertical gap between the
 * items around it.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 8dp spacer item
object ComposableSingletonsProfileScreenKtClosure : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope argument only matches the lazy item content signature and is never read.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only the height is set, so the spacer takes zero width and just pushes later items down.
        Spacer(
            modifier = Modifier.height(8.dp),
        )
    }
}

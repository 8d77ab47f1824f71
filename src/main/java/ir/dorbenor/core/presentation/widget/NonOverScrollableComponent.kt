/*
 * Runs child with the overscroll configuration set to null, which turns off the overscroll effect
 * for scrollable content composed inside child.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NonOverScrollableComponent(
    child: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null
    ) {
        child()
    }
}

/*
 * Holds one shared composable lambda that draws nothing.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletonsCustomDialogKt {
    val emptyLoading: @Composable () -> Unit = {}
}

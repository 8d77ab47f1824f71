package ir.dorbenor.core.presentation.widget

import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletonsCustomDialogKt {
    val `lambda-1`: @Composable () -> Unit = {}
}

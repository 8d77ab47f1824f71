package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.runtime.Composable

// Composable lambda that renders nothing.
val emptyComposableLambda: @Composable () -> Unit = {}

package ir.dorbenor.core.presentation.util

import androidx.compose.runtime.Composable

// The project's own helper that the screens import from this package: the system back press, as androidx.activity has it.
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) =
    androidx.activity.compose.BackHandler(enabled = enabled, onBack = onBack)

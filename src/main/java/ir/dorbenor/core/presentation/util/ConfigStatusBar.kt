package ir.dorbenor.core.presentation.util

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

// Stand-in: called by the screens but not held by the first commit. Sets the status bar icons dark (true) or light.
@Composable
fun ConfigStatusBar(darkIcons: Boolean = false) {
    val view = LocalView.current
    val window = (view.context as? Activity)?.window ?: return
    SideEffect {
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
    }
}

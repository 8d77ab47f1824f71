package ir.dorbenor.core.theme

import androidx.compose.ui.text.font.FontFamily

// Stand-in: the app's Dana font (weights 350–700, res/font) is not in the first commit and cannot be had,
// so the platform's default family takes its place.
val danaFont: FontFamily = FontFamily.Default

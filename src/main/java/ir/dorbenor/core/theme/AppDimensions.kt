package ir.dorbenor.core.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Stand-in: the first commit reads these dimensions (LocalDimensions, AppThemeKt.kt) but does not hold the class;
// the default values are chosen here.
data class AppDimensions(
    val paddingExtraSmall: Dp = 4.dp,
    val paddingSmall: Dp = 8.dp,
    val paddingMedium: Dp = 12.dp,
    val paddingLarge: Dp = 16.dp,
    val paddingExtraLarge: Dp = 24.dp,
    val maxContentWidth: Dp = 600.dp,
)

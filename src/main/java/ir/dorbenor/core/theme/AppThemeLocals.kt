/*
 * Holds the app's default light palette and the composition locals through which colours,
 * typography and dimensions reach composables, with AppTheme as a shortcut to their current
 * values. When no provider is present higher up, each local falls back to its default: the light
 * palette, AppTypography() or AppDimensions().
 */
package ir.dorbenor.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Stand-in: the theme's composition locals and default palette are read all over the first commit but not held by it.
// The colour values are chosen here (the app's design values are not in the first commit).

fun lightAppColors(): AppColors = AppColors(
    iGreen = Color(0xFF00A86B),
    iGreenDark = Color(0xFF00875A),
    iGreen03 = Color(0x4D00A86B),
    iGreenRest = Color(0xFF00A86B),
    iGreenHover = Color(0xFF00965F),
    iBlue = Color(0xFF2F80ED),
    iBlueDark = Color(0xFF1B2B4B),
    iBlueLightest = Color(0xFFEEF5FF),
    iWhite = Color(0xFFFFFFFF),
    iBlack = Color(0xFF1A1A1A),
    iGreyDarkest = Color(0xFF242424),
    iGreyDark = Color(0xFF4F4F4F),
    iGrey = Color(0xFF828282),
    iGreyLight = Color(0xFFBDBDBD),
    iGreyLightest = Color(0xFFE0E0E0),
    iGreyD9 = Color(0xFFD9D9D9),
    iGreyQuaternary = Color(0xFFC4C4C4),
    iGreyTertiary = Color(0xFF8E8E93),
    iGreyLightPlate = Color(0xFFF2F2F2),
    iGreyMidDark = Color(0xFF666666),
    iGreySmooth = Color(0xFFF7F7F7),
    iBorderColor = Color(0xFFE5E5E5),
    iDividerColor = Color(0xFFE0E0E0),
    iBackgroundColor = Color(0xFFF5F6FA),
    iBackgroundColorDark = Color(0xFFEBECF0),
    iBackgroundColorLight = Color(0xFFFAFBFC),
    iErrorColor = Color(0xFFEB5757),
    iErrorBackgroundColor = Color(0xFFFDEEEE),
    iWarningColor = Color(0xFFF2994A),
    iSuccessColor = Color(0xFF27AE60),
    iTextColor = Color(0xFF333333),
    iTextColorNonSignificant = Color(0xFF9E9E9E),
    iMagenta = Color(0xFFD6246E),
    iRedLight = Color(0xFFFF6B6B),
    isLight = true,
)

/**
 * compositionLocalOf tracks its readers, so providing a new palette recomposes only the
 * composables that read it; the lambda supplies the palette only when none is provided.
 */
val LocalColors = compositionLocalOf { lightAppColors() }

/**
 * Static locals don't track readers, so changing a provided value recomposes the whole subtree
 * under the provider; this suits values that seldom change.
 */
val LocalTypography = staticCompositionLocalOf { AppTypography() }

val LocalDimensions = staticCompositionLocalOf { AppDimensions() }

object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimensions.current
}

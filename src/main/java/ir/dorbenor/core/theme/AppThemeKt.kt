/*
 * Wraps composable content in a theme by providing a palette, dimensions and typography through
 * composition locals. Each parameter defaults to the value an enclosing theme already provides, so
 * a nested call without arguments passes the outer values on. Colors live in one remembered
 * instance whose fields are rewritten from the colors argument on every composition. Dimensions
 * are rebuilt only when the screen width changes, with the content width capped to that width, and
 * typography is passed through unchanged.
 */
package ir.dorbenor.core.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun AppThemeComposable(
    colors: AppColors = LocalColors.current,
    typography: AppTypography = LocalTypography.current,
    dimensions: AppDimensions = LocalDimensions.current,
    content: @Composable () -> Unit
) {
    // Masking uiMode keeps only the night bits, so the flag is false only when night mode is
    // explicitly yes, and an undefined night mode counts as light. Infix and binds tighter than
    // !=, so the mask is applied before the comparison.
    val isLightTheme = LocalConfiguration.current.uiMode and
            Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
    // remember has no keys, so this AppColors is created once for this call site and then reused.
    // Later changes to colors reach it only through the assignments in apply below, and the object
    // that is provided stays the same instance.
    val rememberedColors = remember {
        AppColors(
            iGreen = colors.iGreen,
            iGreenDark = colors.iGreenDark,
            iGreen03 = colors.iGreen03,
            iGreenRest = colors.iGreenRest,
            iGreenHover = colors.iGreenHover,
            iBlue = colors.iBlue,
            iBlueDark = colors.iBlueDark,
            iBlueLightest = colors.iBlueLightest,
            iWhite = colors.iWhite,
            iBlack = colors.iBlack,
            iGreyDarkest = colors.iGreyDarkest,
            iGreyDark = colors.iGreyDark,
            iGrey = colors.iGrey,
            iGreyLight = colors.iGreyLight,
            iGreyLightest = colors.iGreyLightest,
            iGreyD9 = colors.iGreyD9,
            iGreyQuaternary = colors.iGreyQuaternary,
            iGreyTertiary = colors.iGreyTertiary,
            iGreyLightPlate = colors.iGreyLightPlate,
            iGreyMidDark = colors.iGreyMidDark,
            iGreySmooth = colors.iGreySmooth,
            iBorderColor = colors.iBorderColor,
            iDividerColor = colors.iDividerColor,
            iBackgroundColor = colors.iBackgroundColor,
            iBackgroundColorDark = colors.iBackgroundColorDark,
            iBackgroundColorLight = colors.iBackgroundColorLight,
            iErrorColor = colors.iErrorColor,
            iErrorBackgroundColor = colors.iErrorBackgroundColor,
            iWarningColor = colors.iWarningColor,
            iSuccessColor = colors.iSuccessColor,
            iTextColor = colors.iTextColor,
            iTextColorNonSignificant = colors.iTextColorNonSignificant,
            iMagenta = colors.iMagenta,
            iRedLight = colors.iRedLight,
            isLight = isLightTheme,
        )
    }.apply {
        // Keep the remembered palette in sync with the colors passed in
        iGreen = colors.iGreen
        iGreenDark = colors.iGreenDark
        iGreen03 = colors.iGreen03
        iGreenRest = colors.iGreenRest
        iGreenHover = colors.iGreenHover
        iBlue = colors.iBlue
        iBlueDark = colors.iBlueDark
        iBlueLightest = colors.iBlueLightest
        iWhite = colors.iWhite
        iBlack = colors.iBlack
        iGreyDarkest = colors.iGreyDarkest
        iGreyDark = colors.iGreyDark
        iGrey = colors.iGrey
        iGreyLight = colors.iGreyLight
        iGreyLightest = colors.iGreyLightest
        iGreyD9 = colors.iGreyD9
        iGreyQuaternary = colors.iGreyQuaternary
        iGreyTertiary = colors.iGreyTertiary
        iGreyLightPlate = colors.iGreyLightPlate
        iGreyMidDark = colors.iGreyMidDark
        iGreySmooth = colors.iGreySmooth
        iBorderColor = colors.iBorderColor
        iDividerColor = colors.iDividerColor
        iBackgroundColorDark = colors.iBackgroundColorDark
        iBackgroundColor = colors.iBackgroundColor
        iBackgroundColorLight = colors.iBackgroundColorLight
        iErrorColor = colors.iErrorColor
        iErrorBackgroundColor = colors.iErrorBackgroundColor
        iWarningColor = colors.iWarningColor
        iSuccessColor = colors.iSuccessColor
        iTextColor = colors.iTextColor
        iTextColorNonSignificant = colors.iTextColorNonSignificant
        iMagenta = colors.iMagenta
        iRedLight = colors.iRedLight

        isLight = colors.isLight
    }

    // The paddings are read into locals here so the remembered block below can build from them,
    // though that block reads them only when it runs.
    val paddingExtraSmall = dimensions.paddingExtraSmall
    val paddingSmall = dimensions.paddingSmall
    val paddingMedium = dimensions.paddingMedium
    val paddingLarge = dimensions.paddingLarge
    val paddingExtraLarge = dimensions.paddingExtraLarge
    val configuration = LocalConfiguration.current

    // Content width is capped by the screen width
    val rememberedDimensions = remember(configuration.screenWidthDp) {
        // This block is keyed only on screenWidthDp, so a new AppDimensions is built only when the
        // width changes. If just the dimensions argument changes, the earlier instance, with its
        // paddings and cap, stays in use.
        AppDimensions(
            paddingExtraSmall = paddingExtraSmall,
            paddingSmall = paddingSmall,
            paddingMedium = paddingMedium,
            paddingLarge = paddingLarge,
            paddingExtraLarge = paddingExtraLarge,
            maxContentWidth = if (configuration.screenWidthDp.dp < dimensions.maxContentWidth) {
                // Takes the smaller of the screen width and the given maximum: a 360dp screen with
                // a 600dp maximum gives 360dp, and an 800dp screen gives 600dp.
                configuration.screenWidthDp.dp
            } else {
                dimensions.maxContentWidth
            }
        )
    }

    // Content, including any nested AppThemeComposable that uses default arguments, reads these
    // three values through the locals.
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalDimensions provides rememberedDimensions,
        LocalTypography provides typography,
    ) {
        content()
    }
}

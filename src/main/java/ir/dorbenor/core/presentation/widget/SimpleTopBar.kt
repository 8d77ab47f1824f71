package ir.dorbenor.core.presentation.widget

import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * A simple toolbar with no scrollable behavior
 * @param title Title string shown on the bar
 * @param titleColor Applied color on the title string
 * @param titleStyle Applied style on the title string
 * @param onNavigateBack Lambda to invoke when "navigate back" button is tapped
 * @param backButtonIcon Icon applied to the navigate back button
 * @param backButtonTintColor Applied color on the navigate back button
 * @param showLogo Shows a site logo on the bar when no actions are given
 * @param showTitle Shows a title on the bar
 * @param elevation The size of the shadow applied to the bar
 * @param actions A composable function, meant to place action buttons on the bar
 * @param backgroundColor The background color of the bar
 */
@Composable
fun SimpleTopBar(
    onNavigateBack: () -> Unit,
    backgroundColor: Color = LocalColors.current.iWhite,
    backButtonIcon: ImageVector = Icons.Filled.ArrowForward,
    backButtonTintColor: Color = LocalColors.current.iBlueDark,
    elevation: Dp = 8.dp,
    actions: (@Composable () -> Unit)? = null,
    showLogo: Boolean = false,
    showTitle: Boolean = false,
    title: String? = null,
    titleColor: Color = LocalColors.current.iBlueDark,
    titleStyle: TextStyle = LocalTypography.current.contentSemiBold,
) {

    // Keyed on showTitle and title, so the check runs again whenever either changes. A blank title
    // fails as well as null. The exception is thrown from the effect after composition, so the bar
    // is already drawn with an empty title when it fires.
    LaunchedEffect(key1 = showTitle, key2 = title, block = {
        if (showTitle && title.isNullOrBlank()) throw Exception("You haven't passed any title to SimpleTopBar while showTitle is true!")
    })

    // Forces right-to-left for everything inside the bar, whatever direction the caller is laid
    // out in. The start side is therefore the right edge for the back button, title and actions.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        content = {
            Surface(
                color = backgroundColor,
                elevation = elevation,
                content = SimpleTopBarSimpleTopBarClosure2x1(
                    backgroundColor,
                    showTitle,
                    title,
                    titleColor,
                    titleStyle,
                    onNavigateBack,
                    backButtonIcon,
                    backButtonTintColor,
                    actions,
                    showLogo
                ))
        })

}

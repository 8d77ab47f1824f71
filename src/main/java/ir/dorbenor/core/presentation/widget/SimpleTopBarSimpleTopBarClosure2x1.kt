/*
 * Builds a composable lambda that draws a flat Material TopAppBar from the captured parameters.
 * The title, navigation icon and actions slots are each filled by a separate factory that receives
 * only the values its slot needs.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * This function is not itself composable: TopAppBar runs only when the returned lambda is invoked
 * inside a composition, and statusBarsPadding keeps the bar below the status bar.
 */
fun SimpleTopBarSimpleTopBarClosure2x1(
    backgroundColor: Color,
    showTitle: Boolean,
    title: String?,
    titleColor: Color,
    titleStyle: TextStyle,
    onNavigateBack: () -> Unit,
    backButtonIcon: ImageVector,
    backButtonTintColor: Color,
    actions: @Composable (() -> Unit)?,
    showLogo: Boolean,
): @Composable () -> Unit = {
        TopAppBar(
            title = SimpleTopBarSimpleTopBarClosure2x1x1(showTitle, title, titleColor, titleStyle),
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = SimpleTopBarSimpleTopBarClosure2x1x2(onNavigateBack, backButtonIcon, backButtonTintColor),
            actions = SimpleTopBarSimpleTopBarClosure2x1x3(actions, showLogo),
            backgroundColor = backgroundColor,
            elevation = 0.dp,
        )
}

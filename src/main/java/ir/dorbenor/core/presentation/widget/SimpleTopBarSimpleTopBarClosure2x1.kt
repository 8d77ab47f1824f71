package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

class SimpleTopBarSimpleTopBarClosure2x1(
    private val backgroundColor: Color,
    private val showTitle: Boolean,
    private val title: String?,
    private val titleColor: Color,
    private val titleStyle: TextStyle,
    private val onNavigateBack: (() -> Unit)?,
    private val backButtonIcon: ImageVector,
    private val backButtonTintColor: Color,
    private val actions: @Composable (() -> Unit)?,
    private val showLogo: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TopAppBar(
            title = SimpleTopBarSimpleTopBarClosure2x1x1(showTitle, title, titleColor, titleStyle),
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = SimpleTopBarSimpleTopBarClosure2x1x2(onNavigateBack, backButtonIcon, backButtonTintColor),
            actions = SimpleTopBarSimpleTopBarClosure2x1x3(actions, showLogo),
            backgroundColor = backgroundColor,
            elevation = 0.dp,
        )
    }
}

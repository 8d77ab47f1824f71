/*
 * Returns a composable lambda that draws the back icon inside TouchableScale, passing it
 * onNavigateBack as the click handler and padding it by the theme's large padding.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.padding
import ir.dorbenor.core.theme.LocalDimensions

fun SimpleTopBarSimpleTopBarClosure2x1x2(onNavigateBack: () -> Unit, backButtonIcon: ImageVector,
                                           backButtonTintColor: Color): @Composable () -> Unit = {
        TouchableScale(
            onClick = onNavigateBack,
            modifier = Modifier.padding(LocalDimensions.current.paddingLarge)) {
            // The fixed contentDescription labels the icon for accessibility services, while the
            // icon and tint come from the caller's arguments.
            Icon(imageVector = backButtonIcon, contentDescription = "back button", tint = backButtonTintColor)
        }
}

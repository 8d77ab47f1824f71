/*
 * Wraps content in a centred Box that handles clicks without a ripple and shrinks to 95% while
 * pressed, then eases back to full size on release.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

// Stand-in: called by the buttons, headers and sheets but not held by the first commit.
// A clickable box without ripple that shrinks a little while pressed.
@Composable
fun TouchableScale(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shouldAnimate: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The same remembered interaction source feeds both clickable and the pressed-state reader,
    // which is how a press drives the scale.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // When the box is disabled, or when shouldAnimate is false, the target stays 1f, so the box
    // never shrinks.
    val scale by animateFloatAsState(if (isPressed && enabled && shouldAnimate) 0.95f else 1f, label = "scale")
    Box(
        modifier = modifier
            .graphicsLayer {
                // Scaling in graphicsLayer changes only drawing, not layout, so neighbouring items
                // don't move.
                scaleX = scale
                scaleY = scale
            }
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/*
 * Draws an outlined button, rounded or circular, whose click runs a suspend action in a coroutine
 * tied to the composition. A loading flag is set before the action starts and cleared in a finally
 * block. While it is set, repeat clicks are ignored, and the flag is passed on to the body. The
 * content color fades to grey over 400 ms when the button is disabled.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.datadog.android.compose.trackClick

import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

import kotlinx.coroutines.launch

@Composable
fun CustomOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: suspend () -> Unit,
    enabled: Boolean = true,
    buttonLeading: (@Composable (RowScope.() -> Unit))? = null,
    text: String? = null,
    textStyle: TextStyle = LocalTypography.current.button,
    color: Color = LocalColors.current.iGreenDark,
    borderRadius: Dp = UiConstant.BorderRadiusMedium,
    showInCircleShape: Boolean = false,
    borderColor: Color = LocalColors.current.iGreyLight,
    trackClickName: String? = null,
    trackAttributes: Map<String, Any> = emptyMap(),
    content: (@Composable () -> Unit)? = null
) {
    // The scope is cancelled when the button leaves the composition, which also cancels a running
    // onClick.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that a click started in one recomposition still blocks clicks in later ones.
    var isLoading by remember { mutableStateOf(false) }
    val animatedColor by animateColorAsState(
        targetValue = if (enabled) color
        else LocalColors.current.iGrey,
        animationSpec = tween(400)
    )
    // When showInCircleShape is true, borderRadius is ignored.
    val roundShape: Shape = if (showInCircleShape) CircleShape else RoundedCornerShape(borderRadius)
    TouchableScale(
        trackClick(trackClickName ?: text ?: "", trackAttributes) {
            // A tap while onClick is still running is dropped, not queued.
            if (enabled && !isLoading) {
                // Set synchronously before launching, so a second tap that arrives before the
                // coroutine starts is already rejected.
                isLoading = true
                coroutineScope.launch {
                    try {
                        onClick()
                    } finally {
                        // Runs on normal return, exception or cancellation, so a failed action
                        // does not leave the button stuck in loading.
                        isLoading = false
                    }
                }
            }
        },
        modifier = modifier
            .height(UiConstant.ButtonDefaultHeight),
        enabled = enabled
    ) {
        // The fill is transparent and the border is a fixed 1 dp line in borderColor. Only
        // contentColor animates, and it carries the animated color to the body.
        Surface(
            modifier = Modifier.fillMaxSize(), shape = roundShape,
            border = BorderStroke(
                1.dp,
                color = borderColor
            ),
            color = Color.Transparent, contentColor = animatedColor
        ) {
            CustomOutlinedButtonBody(
                buttonText = text,
                buttonTextStyle = textStyle,
                isLoading = isLoading,
                buttonLeading = buttonLeading,
                content = content
            )()
        }
    }
}

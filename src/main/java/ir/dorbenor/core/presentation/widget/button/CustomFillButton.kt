package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.datadog.android.compose.trackClick

import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors

import kotlinx.coroutines.launch

/**
 * A customizable filled button component.
 *
 * Behavior:
 * - Supports dynamic content via trailing, leading, text or direct composable
 * - Tracks a loading state while the suspending click handler runs
 * - Respects enabled state and forceLoading parameter
 * - Animates color transitions based on enabled state
 *
 * @param modifier Modifier to be applied to the button container
 * @param onClick Suspending click handler to perform async action
 * @param enabled Whether the button is clickable
 * @param forceLoading Force the loading state externally
 * @param buttonTrailing Optional trailing content
 * @param buttonLeading Optional leading content
 * @param text Optional text label
 * @param color Button fill color
 * @param buttonHeight Height of the button
 * @param trackClickName Optional name for click tracking, falls back to the button text
 * @param trackAttributes Optional attributes for click tracking
 * @param content Optional direct composable content
 */
@Composable
fun CustomFillButton(
    modifier: Modifier = Modifier,
    onClick: suspend () -> Unit,
    enabled: Boolean = true,
    forceLoading: Boolean = false,
    buttonTrailing: @Composable (RowScope.() -> Unit)? = null,
    buttonLeading: @Composable (RowScope.() -> Unit)? = null,
    text: String? = null,
    color: Color = LocalColors.current.iGreenRest,
    buttonHeight: Dp = UiConstant.ButtonDefaultHeight,
    trackClickName: String? = null,
    trackAttributes: Map<String, Any?> = emptyMap(),
    content: @Composable (() -> Unit)? = null
) {
    // Tied to this composition, so leaving it cancels a running onClick; the finally block below
    // still resets the flag.
    val scope = rememberCoroutineScope()
    // Kept across recompositions so the re-entry guard survives redraws triggered by loading-state
    // changes.
    val isLoading = remember { mutableStateOf(false) }

    // Disabled buttons fade to grey over 400 ms instead of switching instantly.
    val backgroundColor by animateColorAsState(
        targetValue = when (enabled) {
            true -> color
            else -> LocalColors.current.iGreyLightest
        },
        animationSpec = tween(400)
    )

    TouchableScale(
        trackClick(trackClickName ?: text.orEmpty(), trackAttributes) {
            // Taps while disabled or while a previous onClick is still running are dropped, so a
            // double tap never runs onClick twice.
            if (enabled && !isLoading.value) {
                // Set before launching so a second tap in the same frame is already rejected.
                isLoading.value = true
                scope.launch {
                    try {
                        onClick.invoke()
                    } finally {
                        // Runs on success, exception or cancellation; without it the button could
                        // stay in the loading state forever.
                        isLoading.value = false
                    }
                }
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight),
        enabled = enabled
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(UiConstant.BorderRadiusMedium),
            color = backgroundColor,
            contentColor = LocalColors.current.iWhite,
            border = null,
            elevation = 0.dp,
        ) {
            CustomFillButtonCustomFillButtonClosure2x1(
                forceLoading = forceLoading,
                buttonText = text,
                isLoading = isLoading,
                buttonTrailing = buttonTrailing,
                enabled = enabled,
                buttonLeading = buttonLeading,
                content = content
            )
        }
    }
}

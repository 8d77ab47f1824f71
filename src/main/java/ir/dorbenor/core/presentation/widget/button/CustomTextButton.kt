package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.datadog.android.compose.trackClick
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

/**
 * A customizable text button that runs a suspending click action and tracks its clicks.
 *
 * @param modifier Base Modifier to be applied to the layout.
 * @param onClick Function to be called when the button has been clicked.
 * @param enabled When `false`, this button will not be interactive and will appear disabled.
 * @param icon Composable lambda that allows to add icons or images inside the button.
 * @param text String text to be displayed inside the button.
 * @param textStyle Style of the text displayed inside the button.
 * @param textColor Button text color
 * @param trackClickName A name of the represented button to track it's click in `datadog`.
 * @param trackAttributes Additional key-value pairs of properties to be attached to the RUM events generated
 * by this action.
 */
@Composable
fun CustomTextButton(
    modifier: Modifier = Modifier,
    onClick: suspend () -> Unit,
    enabled: Boolean = true,
    icon: (@Composable RowScope.() -> Unit)? = null,
    text: String? = null,
    textStyle: TextStyle = LocalTypography.current.button,
    textColor: Color = LocalColors.current.iGreenDark,
    trackClickName: String? = null,
    trackAttributes: Map<String, Any?> = emptyMap(),
    content: (@Composable () -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(false) }

    // A change to or from the disabled color fades over 400 ms instead of switching at once.
    val buttonColor by animateColorAsState(
        targetValue = if (enabled) textColor
        else LocalColors.current.iGrey,
        animationSpec = tween(400)
    )

    // requiredHeight ignores the incoming height constraints, so the button keeps its fixed
    // height.
    val surfaceModifier = modifier.requiredHeight(UiConstant.ButtonDefaultHeight)

    // The tracking name falls back to the button text when no trackClickName is given.
    TouchableScale(
        trackClick(
            targetName = trackClickName ?: text.orEmpty(), attributes = trackAttributes
        ) {
            // Taps while disabled or while an earlier action is still running are ignored, so this
            // button never runs onClick twice at once.
            if (enabled.not() || isLoading.value) return@trackClick

            // Set before launching so a second tap that arrives before the coroutine starts is
            // already rejected.
            isLoading.value = true
            // This scope is tied to the composition, so a running action is cancelled when the
            // button leaves it.
            coroutineScope.launch {
                try {
                    onClick.invoke()
                } finally {
                    // Resetting in finally clears the loading state even when onClick throws or is
                    // cancelled; otherwise the button would stay locked.
                    isLoading.value = false
                }
            }
        }, modifier = surfaceModifier, enabled = enabled
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(size = UiConstant.BorderRadiusLow),
            color = Color.Transparent,
            contentColor = buttonColor
        ) {
            CustomTextButtonContent(
                buttonText = text,
                isLoading = isLoading,
                buttonTextStyle = textStyle,
                buttonLeading = icon,
                content = content
            )
        }
    }
}

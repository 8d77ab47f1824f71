/*
 * Draws the inside of an outlined button in one of three states: a loading indicator while
 * loading, else an animated text row when text is given, else the caller's content centered. Text
 * changes animate through CustomOutlinedButtonTransition, and each text state is laid out by
 * CustomOutlinedButtonContent.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading

class CustomOutlinedButtonBody(
    private val buttonText: String?,
    private val isLoading: Boolean,
    private val buttonTextStyle: TextStyle,
    private val buttonLeading: (@Composable RowScope.() -> Unit)?,
    private val content: (@Composable () -> Unit)?
) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        if (isLoading) {
            // Loading wins over both text and content. The box is fixed at 40dp whatever
            // constraints the button passes in, and the 4dp padding leaves a 32dp square for the
            // indicator to fill.
            Box(
                modifier = Modifier
                    .requiredSize(40.dp)
                    .padding(4.dp)
            ) {
                CustomLoading(Modifier.matchParentSize(), true)
            }
        } else {
            if (buttonText != null) {
                // Keyed on the text, so a change such as "Save" to "Saved" animates the old row
                // out and the new one in. The AnimatedContent scope is handed on to the row.
                AnimatedContent(
                    targetState = buttonText,
                    transitionSpec = CustomOutlinedButtonTransition
                ) { btnText ->
                    CustomOutlinedButtonContent(
                        buttonTextStyle = buttonTextStyle,
                        buttonLeading = buttonLeading
                    )(this, btnText)
                }
            } else {
                // Used when text is null. If content is also null, the box stays empty but still
                // fills the available space.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false,
                    content = { content?.invoke() }
                )
            }
        }
    }

}

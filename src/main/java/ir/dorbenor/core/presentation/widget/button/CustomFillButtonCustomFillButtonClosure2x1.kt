/*
 * Chooses the inner content of a filled button, in this order: a 40 dp loading indicator while
 * loading; otherwise the button text, animated between optional leading and trailing slots;
 * otherwise the caller's free content.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

// Stand-in: CustomFillButton calls this content closure, which the first commit does not hold (only its
// transition, CustomFillButtonCustomFillButtonClosure2x1x1). Written like the outlined and text buttons' content:
// a loading motion while the click runs, else the animated text between the leading and trailing content,
// else the free content.
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CustomFillButtonCustomFillButtonClosure2x1(
    forceLoading: Boolean,
    buttonText: String?,
    isLoading: MutableState<Boolean>,
    buttonTrailing: (@Composable RowScope.() -> Unit)?,
    enabled: Boolean,
    buttonLeading: (@Composable RowScope.() -> Unit)?,
    content: (@Composable () -> Unit)?,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Either the shared isLoading state or forceLoading shows the indicator and hides the text
        // and content. Reading isLoading.value here recomposes this block whenever that state
        // changes.
        if (isLoading.value || forceLoading) {
            CustomLoading(modifier = Modifier.requiredSize(40.dp), primaryColor = false)
        } else if (buttonText != null) {
            // AnimatedContent keys on the text string, so only a change of text plays the
            // transition from CustomFillButtonCustomFillButtonClosure2x1x1, and recomposing with
            // the same text plays nothing.
            AnimatedContent(
                targetState = buttonText,
                transitionSpec = CustomFillButtonCustomFillButtonClosure2x1x1,
                label = "buttonText",
            ) { text ->
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // Each 8 dp gap is added only beside a slot that is present, so text with no
                    // slots gets no extra spacing.
                    buttonLeading?.let {
                        it()
                        Spacer(Modifier.width(8.dp))
                    }
                    RTLText(text = text, style = LocalTypography.current.button, textAlign = TextAlign.Center)
                    buttonTrailing?.let {
                        Spacer(Modifier.width(8.dp))
                        it()
                    }
                }
            }
        } else {
            // This branch is reached only when buttonText is null; if content is also null, the
            // button shows nothing inside.
            content?.invoke()
        }
    }
}

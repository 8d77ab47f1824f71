/*
 * Lays out a button label centered in a horizontal row, drawn with RTLText in the given style,
 * optionally followed by extra composable content after an 8 dp gap.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText

/**
 * Declared as an extension on AnimatedVisibilityScope so it can be called from an AnimatedContent
 * content lambda; the body does not use the receiver.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimatedVisibilityScope.CustomTextButtonAnimatedContent(
    btnText: String,
    buttonTextStyle: TextStyle,
    buttonLeading: (@Composable RowScope.() -> Unit)?
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        RTLText(
            text = btnText,
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = buttonTextStyle
        )

        // When buttonLeading is null, neither the spacer nor extra content is emitted, so the row
        // holds only the text; otherwise the lambda runs in this Row's RowScope, after the gap.
        buttonLeading?.let {
            Spacer(modifier = Modifier.width(8.dp))
            it()
        }
    }
}

/*
 * Lays out one text state of the button body: the text centered in a row, followed by an optional
 * leading slot, with a gap only when both are shown.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.AnimatedVisibilityScope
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

class CustomOutlinedButtonContent(
    private val buttonTextStyle: TextStyle,
    private val buttonLeading: (@Composable RowScope.() -> Unit)?
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        btnText: String
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RTLText(
                text = btnText,
                modifier = Modifier,
                style = buttonTextStyle,
                textAlign = TextAlign.Center,
            )

            // An empty string still renders the text, but no gap is added, so the leading slot
            // sits alone. With no leading slot there is no gap either.
            if (btnText.isNotEmpty() && buttonLeading != null) {
                Spacer(Modifier.width(8.dp))
            }

            // Called with the Row's scope, so the slot can use RowScope modifiers such as weight
            // or align.
            buttonLeading?.invoke(this)

        }
    }

}

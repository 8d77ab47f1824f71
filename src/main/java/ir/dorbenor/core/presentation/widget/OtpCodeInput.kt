/*
 * Renders a one-time code entry as a row of boxes backed by a 1 dp TextField, which is what
 * actually holds focus and receives keyboard input. Typed text passes through a filter to the
 * caller's onValueChanged, and the caller passes it back as value. Each box then reads its own
 * character from value by index. Tapping any box refocuses the hidden field and shows the
 * keyboard. The box at the first free index shows a blinking cursor instead of a digit.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OtpCodeInput(
    modifier: Modifier = Modifier,
    itemModifier: Modifier = Modifier,
    itemHeight: Dp = 45.dp,
    value: String = "",
    onValueChanged: (String) -> Unit,
    length: Int = 5,
    focused: Boolean = true,
    itemBackgroundColor: Color = LocalColors.current.iWhite,
) {
    // One remembered requester is shared by the hidden field and every box's click handler, so a
    // tap on any box focuses that field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Text longer than length is ignored entirely, and text containing a non-digit is not
    // forwarded. The keyboard hides whenever the new text reaches length, even if it was rejected:
    // with length 5, "1234a" is not forwarded but still hides the keyboard. The lambda is keyed on
    // what it captures so it is rebuilt when any of them changes.
    val onValueChange = remember(length, onValueChanged, keyboardController) {
        { newValue: String ->
            if (newValue.length <= length) {
                // only ASCII digits are accepted
                if (newValue.all { it in '0'..'9' }) {
                    onValueChanged(newValue)
                }
                if (newValue.length >= length) {
                    keyboardController?.hide()
                }
            }
        }
    }
    // Keyed on Unit, so focus is requested once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // invisible field that receives the keyboard input
    TextField(
        value = value,
        onValueChange = onValueChange,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        modifier = Modifier
            .size(1.dp)
            .focusRequester(focusRequester),
    )

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier.fillMaxWidth()
    ) {
        repeat(length) { index ->
            val item = value.getOrNull(index)?.toString().orEmpty()
            // The cursor marks the first empty slot: with value "12" and length 5 it shows in box
            // 2. Once value is full, no index equals its length, so no box shows a cursor.
            val isCursorVisible = value.length == index && focused
            OtpCodeInputItem(
                modifier = itemModifier
                    .requiredHeight(itemHeight)
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(itemBackgroundColor)
                    .clickable {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    },
                value = item,
                isCursorVisible = isCursorVisible,
            )
            // Gaps go only between boxes, so length boxes get length minus one spacers.
            if (index != length - 1) {
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}

@Composable
fun OtpCodeInputItem(
    value: String,
    modifier: Modifier,
    isCursorVisible: Boolean = false,
) {
    // The cursor text alternates between "" and "|", and it is a key of the effect below, so each
    // toggle restarts the effect and yields a 500 ms blink.
    val (cursor, setCursor) = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    // When isCursorVisible is false the restarted effect launches nothing, so the blinking stops.
    LaunchedEffect(cursor, isCursorVisible) {
        if (isCursorVisible) {
            coroutineScope.launch {
                // toggles the cursor symbol; the effect restarts on every change
                delay(500)
                setCursor(if (cursor.isEmpty()) "|" else "")
            }
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // A cursor box shows only the cursor symbol, never a digit; its index equals value.length,
        // so that slot has no digit anyway.
        Text(
            text = if (isCursorVisible) cursor else value,
            style = LocalTypography.current.content.copy(
                color = if (isCursorVisible)
                    LocalColors.current.iTextColorNonSignificant
                else
                    LocalColors.current.iTextColor,
            ),
            modifier = Modifier.align(Alignment.Center),
        )
    }

}

/*
 * Shows a full-screen, centered error state: a grey message line above an outlined retry button
 * whose click goes straight to the caller's callback.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The caller's modifier is chained after fillMaxSize, so it can add padding or a background while
 * the box still fills all available space; message and buttonText fall back to fixed defaults.
 */
@Composable
fun TryAgain(
    message: String = "مشکل در دریافت اطلاعات از سرور",
    onButtonPressed: () -> Unit,
    modifier: Modifier = Modifier,
    buttonText: String = "تلاش دوباره",
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RTLText(
                text = message,
                color = LocalColors.current.iGrey,
                style = LocalTypography.current.content,
            )
            Spacer(Modifier.size(8.dp))
            // requiredHeight and requiredWidth fix the button at 40 by 150 dp even when the parent
            // offers less room, so in a narrow container it overflows instead of shrinking.
            CustomOutlinedButton(
                modifier = Modifier
                    .requiredHeight(40.dp)
                    .requiredWidth(150.dp),
                onClick = onButtonPressed,
                text = buttonText,
            )
        }
    }
}

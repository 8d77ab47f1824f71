/*
 * Draws a fixed-height top bar with an optional dismiss button on the left, an optional centred
 * title and an optional back button on the right, followed by a thin divider. Both buttons wrap
 * the caller's callback so the soft keyboard is hidden after it runs. A button whose callback is
 * null still keeps its 40dp slot but is disabled and shows no icon.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Covers only the button row. The whole header is taller by the 0.5dp divider, plus the status bar
 * inset when needsStatusPadding is true.
 */
val CUSTOM_HEADER_HEIGHT = 64.dp

@Composable
fun CustomHeader(
    title: String? = null,
    backgroundColor: Color = LocalColors.current.iWhite,
    needsStatusPadding: Boolean = true,
    onBackPressed: (() -> Unit)? = null,
    onDismissPressed: (() -> Unit)? = null
) {
    // May be null, so both wrapped actions call hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Forcing left-to-right keeps dismiss on the left and back on the right even in a
    // right-to-left locale, where the Row would otherwise mirror them.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = if (needsStatusPadding) Modifier
                .statusBarsPadding()
            else Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier
                    .height(CUSTOM_HEADER_HEIGHT)
                    .background(backgroundColor)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Keyed on the callback and the controller, so the wrapper lambda keeps its
                // identity across recompositions until either changes. The caller's callback runs
                // before the keyboard is hidden.
                val onDismiss: () -> Unit = remember(onDismissPressed, keyboardController) {
                    {
                        onDismissPressed?.invoke()
                        keyboardController?.hide()
                    }
                }
                val onBack: () -> Unit = remember(onBackPressed, keyboardController) {
                    {
                        onBackPressed?.invoke()
                        keyboardController?.hide()
                    }
                }
                // requiredSize ignores the incoming constraints, giving each button a 40dp touch
                // area around a 14dp icon.
                val containerStyle = Modifier
                    .requiredSize(40.dp)
                val iconStyle = Modifier.requiredSize(14.dp)

                // The slot stays 40dp even when disabled and empty, so the title stays centred
                // between two equal-width slots.
                TouchableScale(
                    onClick = onDismiss,
                    modifier = containerStyle,
                    enabled = onDismissPressed != null
                ) {
                    onDismissPressed?.let {
                        Image(
                            painter = painterResource(id = R.drawable.ic_cross),
                            contentDescription = "cross icon",
                            modifier = iconStyle
                        )
                    }
                }

                // Takes the width left after padding and buttons. For example, a 360dp row minus
                // 24dp padding minus 80dp of buttons leaves 256dp.
                Box(modifier = Modifier.weight(1f), Alignment.Center) {
                    // With a null or empty title the Box still fills its weighted space, keeping
                    // the buttons at the edges.
                    if (!title.isNullOrEmpty())
                        RTLText(
                            text = title,
                            color = LocalColors.current.iTextColor,
                            textAlign = TextAlign.Center,
                            style = LocalTypography.current.contentSemiBold
                        )
                }

                TouchableScale(
                    onClick = onBack,
                    modifier = containerStyle,
                    enabled = onBackPressed != null
                ) {
                    onBackPressed?.let {
                        // SrcIn keeps the drawable's shape but replaces its colour with iGrey; the
                        // dismiss icon is drawn untinted.
                        Image(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "cross icon",
                            modifier = iconStyle,
                            colorFilter = ColorFilter.tint(LocalColors.current.iGrey, BlendMode.SrcIn)
                        )
                    }
                }

            }

            // Sits outside the Row, so it does not take backgroundColor and appears below the
            // coloured bar.
            Divider(
                color = LocalColors.current.iDividerColor,
                thickness = 0.5.dp
            )
        }
    }
}

/*
 * Draws the header of a bottom sheet: a close button on the left, a centered title and a back
 * button on the right, with an optional hairline divider below. Each button runs its callback and
 * then hides the software keyboard. A button is disabled when its callback is null. Layout
 * direction is forced to left-to-right, so the close and back slots keep their sides under a
 * right-to-left locale, while the title is still drawn through RTLText.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.R

/**
 * Height of the header row. With 12dp padding on each side, 64 - 2 × 12 leaves exactly 40dp, the
 * size of each icon container.
 */
val CUSTOM_BOTTOM_SHEET_HEADER_HEIGHT = 64.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomBottomSheetHeader(
    title: String? = null,
    showBottomDivider: Boolean = true,
    onClosePressed: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
) {
    // This can be null when no keyboard controller is available. The safe calls below then skip
    // hiding the keyboard.
    val keyboard = LocalSoftwareKeyboardController.current
    val iconContainerStyle = Modifier.requiredSize(40.dp)
    val iconStyle = Modifier.requiredSize(14.dp)

    // Keyed on the callback and the keyboard, so the same lambda is reused across recompositions
    // until either one changes. The caller's action runs before the keyboard is hidden.
    val onDismiss: () -> Unit = remember(onClosePressed, keyboard) {
        {
            onClosePressed?.invoke()
            keyboard?.hide()
        }
    }

    // Same wrapping as onDismiss, applied to the back callback.
    val onBack: () -> Unit = remember(onBackPressed, keyboard) {
        {
            onBackPressed?.invoke()
            keyboard?.hide()
        }
    }

    // Forces left-to-right so that Start means the left side for the close button, whatever locale
    // the app runs in.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Clip comes before background so that the white fill follows the rounded top corners;
            // in the reverse order the square corners would be painted.
            Row(
                modifier = Modifier
                    .height(CUSTOM_BOTTOM_SHEET_HEADER_HEIGHT)
                    .clip(
                        RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp,
                        ),
                    )
                    .background(LocalColors.current.iWhite)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // CLOSE
                TouchableScale(
                    onClick = onDismiss,
                    modifier = iconContainerStyle,
                    enabled = onClosePressed != null,
                ) {
                    // Without a close callback the icon is skipped, but the empty 40dp container
                    // stays. The weighted title box then remains centered between two equal slots.
                    if (onClosePressed != null) {
                        Image(
                            painter = painterResource(R.drawable.ic_cross),
                            contentDescription = "cross icon",
                            modifier = iconStyle,
                            colorFilter = ColorFilter.tint(LocalColors.current.iGreyLight, BlendMode.SrcIn),
                        )
                    }
                }
                // CENTER TITLE
                Box(
                    modifier = Modifier
                        .weight(1F),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null or empty title draws nothing, yet the weighted Box still fills the
                    // middle width.
                    if (!title.isNullOrEmpty()) {
                        RTLText(
                            text = title,
                            color = LocalColors.current.iTextColor,
                            style = LocalTypography.current.contentSemiBold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // BACK
                TouchableScale(
                    onClick = onBack,
                    modifier = iconContainerStyle,
                    enabled = onBackPressed != null,
                    content = CustomBottomSheetHeaderCustomBottomSheetHeaderClosure1x1x1x3(onBackPressed, iconStyle),
                )
            }
            // When enabled, draws a 0.5dp full-width line under the row with no start indent.
            if (showBottomDivider) {
                Divider(
                    color = LocalColors.current.iDividerColor,
                    thickness = 0.5.dp,
                    startIndent = 0.dp,
                )
            }
        }
    }
}

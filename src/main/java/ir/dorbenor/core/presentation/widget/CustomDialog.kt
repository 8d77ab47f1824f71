/*
 * Shows a modal dialog whose card hosts DialogContent, passing every text, button and callback
 * setting on to it unchanged. The dialog window decides whether back press and outside taps raise
 * a dismiss request, while the card sets the width limits, the shape and the theme background.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dorbenor.core.theme.LocalColors

/**
 * Every parameter has a default, so a call with no arguments gives a dismiss button with the
 * default label and no confirm button.
 */
@Composable
fun CustomDialog(
    title: String? = null,
    description: String? = null,
    bannerUrl: String? = null,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (suspend () -> Unit)? = null,
    showDismissButton: Boolean = true,
    showConfirmButton: Boolean = false,
    dismissButtonText: String = "بستن",
    confirmButtonText: String = "باشه",
    dismissible: Boolean = true,
    showHeaderDivider: Boolean = true,
    customContent: @Composable (() -> Unit)? = null,
) {
    // If onDismiss is null, dismiss requests reach an empty lambda, so the dialog stays open even
    // when dismissible is true.
    Dialog(
        onDismissRequest = onDismiss ?: { },
        properties = DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible,
            usePlatformDefaultWidth = false
        ),
    ) {
        // Padding sits inside the 250–350 dp width range, so the visible card is 234–334 dp wide.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .widthIn(250.dp, 350.dp)
                .padding(8.dp),
            shape = RoundedCornerShape(24.dp),
            backgroundColor = LocalColors.current.iWhite
        ) {
            DialogContent(
                onDismiss = onDismiss,
                title = title,
                showHeaderDivider = showHeaderDivider,
                description = description,
                customContent = customContent,
                bannerUrl = bannerUrl,
                showConfirmButton = showConfirmButton,
                showDismissButton = showDismissButton,
                confirmButtonText = confirmButtonText,
                dismissible = dismissible,
                dismissButtonText = dismissButtonText,
                onConfirm = onConfirm
            )
        }

    }
}

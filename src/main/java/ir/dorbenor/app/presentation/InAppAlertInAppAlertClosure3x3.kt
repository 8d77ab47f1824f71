/*
 * Returns a composable lambda that lays out one alert as a centered row: an optional action
 * button, the message text, an 8dp gap and a type-dependent icon. The button and message colors
 * come from getContentColor(alert). The button's click handler is built by
 * InAppAlertInAppAlertClosure3x3x1x1x1 from the alert and the dismiss callback. The icon is picked
 * from the ordinal of AlertType.of(alert.type).
 */
package ir.dorbenor.app.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * Content row of the in-app alert: an optional action button, the message
 * and an icon chosen by the alert type.
 */
internal fun InAppAlertInAppAlertClosure3x3(
    alertModel: AlertModel,
    onDismissed: (AlertModel) -> Unit,
): @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalDimensions.current.paddingLarge,
                    vertical = LocalDimensions.current.paddingSmall,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            val alert = alertModel
            val dismiss = onDismissed
            // The button shows only when actionTitle is non-null and not blank and a callback
            // exists: a null title gives null == false, and a title of "  " gives isBlank() true,
            // so both hide it.
            val hasTitle = alert.actionTitle?.isBlank() == false && alert.actionCallback != null
            if (hasTitle) {
                // Because hasTitle already checked it, actionTitle is non-null inside this branch,
                // which the !! below relies on.
                CustomTextButton(
                    modifier = Modifier.weight(2f, fill = true),
                    onClick = remember(alert, dismiss) {
                        // Keyed on alert and dismiss, so the handler is rebuilt only when either
                        // changes rather than on every recomposition.
                        InAppAlertInAppAlertClosure3x3x1x1x1(alert, dismiss)
                    },
                    text = alert.actionTitle!!,
                    textColor = getContentColor(alert),
                )
            }
            val message = alert.message
            // With the button, the width left after the spacer and icon splits 2:3; for example,
            // 500dp gives 200dp to the button and 300dp to the message. Without the button, the
            // message takes all of it.
            val contentModifier = Modifier.weight(3f, fill = true)
            RTLText(
                text = message,
                modifier = contentModifier,
                style = LocalTypography.current.contentSemiBold.copy(color = getContentColor(alert)),
            )
            Spacer(Modifier.width(8.dp))
            // This matches on enum position, not entry names, so reordering AlertType entries
            // changes which icon shows. An ordinal above 3 draws no icon.
            when (AlertType.of(alert.type).ordinal) {
                0 -> {
                    // Ordinals 0 and 3 tint with iBlueDark, while 1 and 2 use iWhite.
                    Icon(
                        Icons.Rounded.Warning,
                        contentDescription = null,
                        tint = LocalColors.current.iBlueDark,
                    )
                }
                1 -> {
                    Icon(
                        Icons.Rounded.Error,
                        contentDescription = null,
                        tint = LocalColors.current.iWhite,
                    )
                }
                2 -> {
                    Icon(
                        Icons.Rounded.DoneAll,
                        contentDescription = null,
                        tint = LocalColors.current.iWhite,
                    )
                }
                3 -> {
                    Icon(
                        Icons.Rounded.Info,
                        contentDescription = null,
                        tint = LocalColors.current.iBlueDark,
                    )
                }
                else -> {
                }
            }
        }
}

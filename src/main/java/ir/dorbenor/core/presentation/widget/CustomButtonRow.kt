/*
 * Draws a dialog-style footer: a thin divider above a row with up to two buttons of equal weight,
 * a filled confirm button first and an outlined dismiss button after it. Each button appears only
 * when its suspend callback is non-null, and the gap between them is added only when both are
 * shown. If both callbacks are null, the divider and an empty padded row still render.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors

@Composable
fun CustomButtonRow(
    onDismiss: (suspend () -> Unit)? = null,
    onConfirm: (suspend () -> Unit)? = null,
    confirmButtonText: String = "باشه",
    dismissButtonText: String = "انصراف",
    confirmButtonEnable: Boolean = true,
    dismissButtonEnable: Boolean = true,
    cornerRadius: Dp = 16.dp,
) {
    Column {
        Divider(
            color = LocalColors.current.iDividerColor,
            thickness = 0.5.dp
        )
        // Clip comes before background, so the white fill follows the shape and only the bottom
        // corners are rounded by cornerRadius. Padding comes after, so the 20 dp inset sits inside
        // the white area.
        Row(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 0.dp, topEnd = 0.dp,
                        bottomStart = cornerRadius, bottomEnd = cornerRadius
                    )
                )
                .background(color = LocalColors.current.iWhite)
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Both buttons take weight 1f, so a single button fills the width left after padding
            // and two buttons split it evenly.
            if (onConfirm != null) {
                CustomFillButton(
                    text = confirmButtonText,
                    modifier = Modifier.weight(1f),
                    enabled = confirmButtonEnable,
                    onClick = onConfirm,
                )
            }

            // Separator
            if (onDismiss != null && onConfirm != null) {
                Spacer(modifier = Modifier.width(8.dp))
            }
            if (onDismiss != null) {
                // The suspend callback is passed straight to the button, and the button decides
                // how and when to launch it.
                CustomOutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = onDismiss,
                    text = dismissButtonText,
                    enabled = dismissButtonEnable
                )
            }
        }
    }
}

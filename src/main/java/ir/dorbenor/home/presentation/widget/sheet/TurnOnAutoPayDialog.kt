/*
 * Shows a modal confirmation dialog with a centered description above two auto-pay switches, one
 * for freeway tolls and one for Tehran municipal tolls. The switches are controlled: their checked
 * state comes from the caller, and each toggle goes back through its own callback. Confirming
 * hands the suspend update callback to CustomDialog, and dismissing calls onDismissDialog.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.presentation.widget.AutoPaySwitch

/**
 * The dialog keeps no switch state of its own, so the caller must feed each toggle result back
 * into isFreewayAutoPayChecked and isTehranAutoPayChecked, or the switches keep showing the values
 * first passed in.
 */
@Composable
fun TurnOnAutoPayDialog(
    description: String = "با تایید فعال بودن پرداخت خودکار برای سرویس‌هاس زیر، بدهی‌های شما در کمترین زمان و به صورت خودکار از کیف پولتان در اپنو پرداخت خواهد شد.",
    isFreewayAutoPayChecked: Boolean,
    isTehranAutoPayChecked: Boolean,
    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit,
    onDismissDialog: () -> Unit
) {
    // The platform dialog's dismiss request and CustomDialog's onDismiss both go to the same
    // onDismissDialog callback.
    Dialog (
        onDismissRequest = onDismissDialog
    ) {
        // With dismissible set to false and the confirm button shown, the suspend onConfirm is
        // passed through unchanged, so when and in what scope it runs is decided by CustomDialog.
        CustomDialog(
            onDismiss = onDismissDialog,
            onConfirm = onUpdateFreewayAndTehranAutoPayStatus,
            dismissible = false,
            showConfirmButton = true,
            title = "تایید",
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RTLText(
                    text = description,
                    style = LocalTypography.current.content,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Neither switch is given an info action, since onInfoButtonClicked is null for
                // both.
                AutoPaySwitch(
                    title = "پرداخت خودکار عوارض آزادراهی",
                    isSwitchChecked = isFreewayAutoPayChecked,
                    onSwitchToggled = onFreewayAutoPaySwitchToggled,
                    onInfoButtonClicked = null
                )

                AutoPaySwitch(
                    title = "پرداخت خودکار عوارض شهرداری تهران",
                    isSwitchChecked = isTehranAutoPayChecked,
                    onSwitchToggled = onTehranAutoPaySwitchToggled,
                    onInfoButtonClicked = null

                )
            }
        }
    }
}

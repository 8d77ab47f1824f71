/*
 * Shows up to two auto-pay switches, freeway first, then Tehran, each only when its flag in
 * featureAvailability is true. Checked states and callbacks pass straight to AutoPaySwitch, so the
 * caller owns the switch state and must recompose with the new value.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.runtime.Composable
import ir.dorbenor.core.domain.entity.FeatureAvailability

@Composable
fun HomeHeaderCardAutoPaySection(
    isFreewayAutoPayChecked: Boolean,
    isTehranAutoPayChecked: Boolean,
    featureAvailability: FeatureAvailability?,

    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onFreewayAutoPayHintButtonClicked: () -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPayHintButtonClicked: () -> Unit,
) {
    // Comparing with true treats a null featureAvailability as disabled, so neither switch
    // appears.
    if (featureAvailability?.freewayAutoPay==true) {
        AutoPaySwitch(
            title = "پرداخت خودکار عوارض آزادراهی",
            isSwitchChecked = isFreewayAutoPayChecked,
            onSwitchToggled = onFreewayAutoPaySwitchToggled,
            onInfoButtonClicked = onFreewayAutoPayHintButtonClicked
        )
    }
    // Checked separately from the freeway flag, so both switches, one or none may be shown.
    if (featureAvailability?.tehranAutoPay==true) {
        AutoPaySwitch(
            title = "پرداخت خودکار طرح ترافیک تهران",
            isSwitchChecked = isTehranAutoPayChecked,
            onSwitchToggled = onTehranAutoPaySwitchToggled,
            onInfoButtonClicked = onTehranAutoPayHintButtonClicked

        )
    }
}

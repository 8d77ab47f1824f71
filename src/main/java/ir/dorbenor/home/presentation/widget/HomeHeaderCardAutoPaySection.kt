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
    if (featureAvailability?.freewayAutoPay==true) {
        AutoPaySwitch(
            text = "پرداخت خودکار عوارض آزادراهی",
            checked = isFreewayAutoPayChecked,
            onCheckedChanged = onFreewayAutoPaySwitchToggled,
            onHintButtonClicked = onFreewayAutoPayHintButtonClicked
        )
    }
    if (featureAvailability?.tehranAutoPay==true) {
        AutoPaySwitch(
            text = "پرداخت خودکار طرح ترافیک تهران",
            checked = isTehranAutoPayChecked,
            onCheckedChanged = onTehranAutoPaySwitchToggled,
            onHintButtonClicked = onTehranAutoPayHintButtonClicked
        )
    }
}

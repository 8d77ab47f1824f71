/*
 * Shows the loaded header card for one car. The plate selector is always visible. A title row
 * above it and an auto-pay and quick-items section below it animate in only while the header state
 * is Expanded. Both ways into the license selector call the same callback. The freeway and Tehran
 * switches are bound to the car's payment flags. Quick items appear only when a main-menu state is
 * supplied.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.widget.LicenseSelector
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.presentation.model.HomeHeaderState

/**
 * Keeps no state of its own. Every user action goes upward through the callbacks, and headerState
 * alone decides whether the two animated sections are shown.
 */
@Composable
fun HomeHeaderCardSuccessContent(
    car: Car?,
    featureAvailability: FeatureAvailability,
    state: UiState<CarMainMenu, ApiErrorBody>?,
    headerState: HomeHeaderState,
    onLicenseSelectorPressed: () -> Unit,
    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onFreewayAutoPayHintButtonClicked: () -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPayHintButtonClicked: () -> Unit,
    onQuickItemClicked: (CarMainMenuButtonItem) -> Unit
) {
    // Density is needed to convert the 40dp slide offset to pixels. Keying remember on density
    // rebuilds the offset lambda only when density changes.
    val density = LocalDensity.current
    // With unbounded set, the column measures at its full content height even beyond the parent's
    // maximum, and is pinned to the top.
    Column(
        modifier = Modifier
            .wrapContentHeight(align = Alignment.Top, unbounded = true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On entry, the row starts 40dp above its place whatever its height, because the
        // full-height argument is ignored. It expands from its top edge and fades in from 30%
        // alpha. The exit uses the library's default slide, shrink and fade.
        AnimatedVisibility(
            visible = headerState == HomeHeaderState.Expanded,
            enter = slideInVertically(initialOffsetY = remember(density) { { _: Int -> with(density) { -40.dp.roundToPx() } } }) +
                    expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
            exit = slideOutVertically() + shrinkVertically() + fadeOut()
        ) {
            //License title
            Row(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 4.dp)
                    .requiredHeight(26.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Shares onLicenseSelectorPressed with the plate view, so tapping this caption or
                // the plate opens the same selector.
                RTLText(
                    text = "\u062a\u063a\u06cc\u06cc\u0631 \u067e\u0644\u0627\u06a9",
                    color = LocalColors.current.iGreenDark,
                    style = LocalTypography.current.caption,
                    lineHeight = 20.sp,
                    modifier = Modifier.noRippleClickable(onLicenseSelectorPressed)
                )

                // The weighted spacer takes the leftover width, pushing the two texts to opposite
                // ends of the row.
                Spacer(modifier = Modifier.weight(1f))

                // A 26sp line height matches the row's required 26dp height; the other caption
                // uses 20sp.
                RTLText(
                    text = "\u067e\u0644\u0627\u06a9:",
                    color = LocalColors.current.iTextColor,
                    style = LocalTypography.current.caption,
                    lineHeight = 26.sp,
                )
            }
        }

        // License number plate view
        LicenseSelector(
            currentSelectedCar = car!!,
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onLicenseSelectorPressed() },
        )

        // This section only fades and does not animate its size. Its height is added as entry
        // starts and removed only when the fade-out ends.
        AnimatedVisibility(
            visible = headerState == HomeHeaderState.Expanded,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The top padding separates the switches from the plate view.
            Column(modifier = Modifier.padding(top = 4.dp)) {

                // The switches read the car's fields directly, so a toggle shows its new value
                // only after the caller passes in an updated car.
                HomeHeaderCardAutoPaySection(
                    isFreewayAutoPayChecked = car.automaticFreewayPayment,
                    isTehranAutoPayChecked = car.automaticTehranPayment,
                    featureAvailability = featureAvailability,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayAutoPayHintButtonClicked = onFreewayAutoPayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked
                )

                // When state is null, no quick items are drawn. Otherwise the whole UiState is
                // forwarded unchanged; it is not unwrapped first.
                state?.let { data ->
                    HeaderQuickItems(
                        items = data,

                        onItemClicked = onQuickItemClicked
                    )
                }
            }
        }
    }
}

/*
 * Draws the home screen header, which animates between collapsed and expanded layouts. The
 * caller's headerState drives one transition, and several animated dp values (header height, card
 * height, side padding) follow it with the same soft spring. The two animated heights set the
 * outer box height, the height of the background image and the height of the license card. A theme
 * string inside the header image state picks the tint of the menu items. The drawer callback
 * suspends, so a click launches it in a coroutine scope tied to this composition.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.presentation.model.HomeHeaderState

import kotlinx.coroutines.launch

@Composable
fun HomeHeader(
    headerState: HomeHeaderState,
    headerImageUrlAndTheme: UiState<String, ApiErrorBody>,
    onDrawerButtonClicked: suspend () -> Unit,
    featureAvailability: FeatureAvailability,
    cityName: String? = null,
    cars: UiState<List<Car>, ApiErrorBody>,
    currentCar: Car?,
    quickItems: UiState<CarMainMenu, ApiErrorBody>?,
    onAddCarPressed: () -> Unit,
    onLicenseSelectorPressed: () -> Unit,
    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onFreewayAutoPayHintButtonClicked: () -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPayHintButtonClicked: () -> Unit,
    fetchCarsCallback: () -> Unit,
    onQuickItemClicked: (CarMainMenuButtonItem?) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The transition starts Collapsed and only gets its target from the effect below, so a header
    // first shown as Expanded animates open rather than appearing already expanded.
    val currentHeaderState = remember {
        MutableTransitionState(HomeHeaderState.Collapsed)
    }
    // The effect runs again when either key changes, and setting targetState is what starts the
    // spring animation.
    LaunchedEffect(key1 = headerState, key2 = featureAvailability) {
        currentHeaderState.targetState = headerState
    }
    val iBlueDark = LocalColors.current.iBlueDark
    val iWhite = LocalColors.current.iWhite
    // The dark and white colors are read once per key value, so a change in LocalColors alone does
    // not update the tint until headerImageUrlAndTheme changes. A value containing "light" gives
    // the dark tint. Any other value, including null, gives white.
    val backgroundColor = remember(headerImageUrlAndTheme) {
        derivedStateOf {
            if (headerImageUrlAndTheme.value?.contains("light") == true) {
                iBlueDark
            } else {
                iWhite
            }
        }
    }

    val homeHeaderTransition = updateTransition(
        transitionState = currentHeaderState,
        label = "transition"
    )

    val headerHeight by homeHeaderTransition.animateDp(
        transitionSpec = {
            spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = 100f)
        },
        label = "headerHeight"
    ) { state ->
        when (state) {
            // The empty-car layout is chosen only when cars is Success with an empty list. Loading
            // and error states use the full layout. In that layout, each enabled auto-pay feature
            // adds one AutoPaySwitchHeight, and 150dp is always added on top.
            HomeHeaderState.Expanded -> {
                if (cars is UiState.Success && cars.value.isEmpty()) {
                    UiConstant.NoLicenseModeHeaderHeightExpanded
                } else {
                    (if (featureAvailability.freewayAutoPay && featureAvailability.tehranAutoPay) {
                        UiConstant.LicenseSelectorHeight + UiConstant.QuickItemsHeight + UiConstant.AutoPaySwitchHeight * 2
                    } else if (featureAvailability.freewayAutoPay || featureAvailability.tehranAutoPay) {
                        UiConstant.LicenseSelectorHeight + UiConstant.QuickItemsHeight + UiConstant.AutoPaySwitchHeight
                    } else {
                        // With neither auto-pay feature on, LicenseComponentMediumHeight is used
                        // in place of LicenseSelectorHeight.
                        UiConstant.QuickItemsHeight + UiConstant.LicenseComponentMediumHeight
                    }) + 150.dp
                }
            }

            HomeHeaderState.Collapsed -> {
                if (cars is UiState.Success && cars.value.isEmpty()) {
                    UiConstant.NoLicenseModeHeaderHeightCollapsed
                } else {
                    // With cars present, loading or failed, the collapsed header is a fixed 200dp,
                    // whatever the features are.
                    200.dp
                }
            }
        }
    }

    // The card height follows the same state and empty-list rules as the header height. When
    // expanded it adds 60dp instead of 150dp, so the difference is the space left above the card.
    val cardHeight by homeHeaderTransition.animateDp(
        transitionSpec = {
            spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = 100f)
        },
        label = "cardHeight"
    ) { state ->
        when (state) {
            HomeHeaderState.Collapsed -> {
                if (cars is UiState.Success && cars.value.isEmpty()) {
                    UiConstant.NoLicenseModeCardHeightCollapsed
                } else {
                    UiConstant.LicenseSelectorHeight
                }
            }

            HomeHeaderState.Expanded -> {
                if (cars is UiState.Success && cars.value.isEmpty()) {
                    UiConstant.NoLicenseModeCardHeightExpanded
                } else {
                    UiConstant.LicenseSelectorHeight + UiConstant.QuickItemsHeight + 60.dp + if (featureAvailability.freewayAutoPay && featureAvailability.tehranAutoPay) {
                        UiConstant.AutoPaySwitchHeight * 2
                    } else if (featureAvailability.freewayAutoPay || featureAvailability.tehranAutoPay) {
                        UiConstant.AutoPaySwitchHeight
                    } else {
                        0.dp
                    }
                }
            }
        }
    }

    // No keys are needed here because the lambda reads the animated State values directly. For
    // example, a collapsed header with cars gives 200 − LicenseSelectorHeight + 24 dp, and this is
    // recomputed on every animation frame.
    val headerContentOffsetY = remember {
        derivedStateOf {
            (headerHeight.value - cardHeight.value + 24).dp
        }
    }

    val cardSidePadding by homeHeaderTransition.animateDp(
        transitionSpec = {
            spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = 100f)
        },
        label = "cardSidePadding"
    ) { state ->
        when (state) {
            HomeHeaderState.Expanded -> 24.dp
            HomeHeaderState.Collapsed -> 8.dp
        }
    }

    // A coroutine launched from rememberCoroutineScope is cancelled when the header leaves
    // composition, so a pending drawer action stops along with it.
    val hamBurgerMenuPressed: () -> Unit = {
        coroutineScope.launch(block = HomeHeaderHomeHeaderOnHamBurgerMenuPressedClosure1x1(onDrawerButtonClicked))
    }

    // requiredHeight forces the animated height even if the parent's constraints differ.
    // zIndex(1f) draws the header above siblings that have a lower zIndex.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(headerHeight)
            .zIndex(1f)
    ) {
        // The image height is the header height minus the card height, plus 24dp, so it shrinks
        // and grows together with both springs.
        HomeHeaderImage(
            headerImageUrlAndTheme = headerImageUrlAndTheme,
            imageHeight = headerContentOffsetY.value
        )
        HomeHamBurgerMenu(
            cityName = cityName,
            featureAvailability = featureAvailability,
            onClick = hamBurgerMenuPressed,
            headerItemsColor = backgroundColor.value
        )
        // The card gets the raw headerState rather than the transition's current state, so it sees
        // the new state at once while its height is still animating.
        HomeHeaderCard(
            cars = cars,
            currentCar = currentCar,
            featureAvailability = featureAvailability,
            quickItems = quickItems,
            headerState = headerState,
            cardHeight = cardHeight,
            cardSidePadding = 24.dp,
            onAddCarPressed = onAddCarPressed,
            onLicenseSelectorPressed = onLicenseSelectorPressed,
            onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
            onFreewayAutoPayHintButtonClicked = onFreewayAutoPayHintButtonClicked,
            onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
            onTehranAutoPayHintButtonClicked =onTehranAutoPayHintButtonClicked,
            onQuickItemClicked =onQuickItemClicked,
            fetchCarsCallback = fetchCarsCallback

        )
    }
}

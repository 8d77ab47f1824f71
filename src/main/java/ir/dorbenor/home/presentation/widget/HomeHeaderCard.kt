/*
 * Draws a white, raised, rounded card pinned to the bottom centre of the enclosing Box and chooses
 * its contents from the state of the car list. On success it hands the current car, feature flags,
 * quick items, header state and every switch, hint and button callback to the full header. While
 * loading it shows a placeholder, and on error it shows a tappable retry view wired to
 * fetchCarsCallback. The card keeps no state of its own and only passes data and callbacks down.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.home.presentation.model.HomeHeaderState

/**
 * The BoxScope receiver is what makes align available below, so this card can only be called
 * inside a Box; quickItems may be null and is passed down unchanged.
 */
@Composable
fun BoxScope.HomeHeaderCard(
    cars: UiState<List<Car>, ApiErrorBody>,
    currentCar: Car?,
    featureAvailability: FeatureAvailability,
    quickItems: UiState<CarMainMenu, ApiErrorBody>?,
    headerState: HomeHeaderState,
    onAddCarPressed: () -> Unit,
    onLicenseSelectorPressed: () -> Unit,
    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onFreewayAutoPayHintButtonClicked: () -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPayHintButtonClicked: () -> Unit,
    fetchCarsCallback: () -> Unit,
    onQuickItemClicked: (button: CarMainMenuButtonItem) -> Unit,
    cardHeight: Dp,
    cardSidePadding: Dp
) {
    // The width cap is applied before the padding, so the padding sits inside the capped width:
    // with maxContentWidth 600dp and cardSidePadding 16dp the card surface is at most 568dp wide.
    // requiredHeight forces exactly cardHeight even if the parent offers less.
    Card(
        modifier = Modifier
            .requiredWidthIn(max = LocalDimensions.current.maxContentWidth)
            .padding(
                horizontal = cardSidePadding,
            )
            .requiredHeight(cardHeight)
            .align(Alignment.BottomCenter)
            .then(Modifier),
        shape = RoundedCornerShape(UiConstant.LicenseBorderRadiusLarge),
        backgroundColor = Color.White,
        elevation = 8.dp,
    ) {
        // Only Success, Loading and Error draw anything; any other UiState leaves the card blank
        // but still sized and visible.
        when (cars) {
            is UiState.Success -> {
                // cars is known to be Success here and is passed on whole as carList;
                // fetchCarsCallback is not passed, so retrying is only offered from the error
                // view.
                HomeHeaderCardSuccess(
                    currentCar = currentCar,
                    featureAvailability = featureAvailability,
                    quickItems = quickItems,
                    headerState = headerState,
                    onAddCarPressed = onAddCarPressed,
                    onLicenseSelectorPressed = onLicenseSelectorPressed,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayAutoPayHintButtonClicked = onFreewayAutoPayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                    carList = cars,

                    onQuickItemClicked = onQuickItemClicked,
                )
            }

            is UiState.Loading -> {
                // The loading view takes no arguments, so nothing in it reacts to taps or data.
                HomeHeaderCardLoading()
            }

            is UiState.Error -> HomeHeaderCardError(
                carList = cars,
                fetchCarsCallback = fetchCarsCallback
            )

            else -> {}
        }

    }
}

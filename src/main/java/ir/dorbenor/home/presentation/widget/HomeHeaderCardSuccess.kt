/*
 * Chooses which home header card body to draw from the state of the car list. A successful empty
 * list leads to the add-car prompt. A successful non-empty list leads to the full card with the
 * current car, quick items and auto-pay switches. Each body receives only the callbacks it uses.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.runtime.Composable
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.home.presentation.model.HomeHeaderState

@Composable
fun HomeHeaderCardSuccess(
    currentCar: Car?,
    carList: UiState<List<Car>, ApiErrorBody>,
    featureAvailability: FeatureAvailability,
    quickItems: UiState<CarMainMenu, ApiErrorBody>?,
    headerState: HomeHeaderState,
    onAddCarPressed: () -> Unit,
    onLicenseSelectorPressed: () -> Unit,
    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onFreewayAutoPayHintButtonClicked: () -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPayHintButtonClicked: () -> Unit,
    onQuickItemClicked: (CarMainMenuButtonItem) -> Unit,
) {
    // Any state other than Success, such as loading or error, draws nothing in this composable.
    if (carList is UiState.Success) {
        if (carList.value.isEmpty()) {
            // For example, Success(emptyList()) lands here, so currentCar, featureAvailability and
            // quickItems go unused.
            HomeHeaderCardSuccessNoLicenseContent(
                headerState,
                onAddCarPressed,
            )
        } else {
            HomeHeaderCardSuccessContent(
                currentCar,
                featureAvailability,
                quickItems,
                headerState,
                onLicenseSelectorPressed,
                onFreewayAutoPaySwitchToggled,
                onFreewayAutoPayHintButtonClicked,
                onTehranAutoPaySwitchToggled,
                onTehranAutoPayHintButtonClicked,
                onQuickItemClicked,
            )
        }
    }
}

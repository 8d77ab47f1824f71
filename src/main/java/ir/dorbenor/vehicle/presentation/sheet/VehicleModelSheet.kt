// Stand-in: VehicleModelSheet and VehicleModelItem are missing from the first commit. Written after their
// siblings VehicleBrandSheet / VehicleBrandItem and the VehicleModelSheet*Closure* pieces they use.
package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.vehicle.domain.entity.VehicleModelEntity
import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel

/**
 * One row per vehicle model: the model's title in a 48dp tap target, then a divider. Tapping hands
 * the same entity to onItemSelect.
 */
@Composable
fun VehicleModelItem(
    item: VehicleModelEntity,
    onItemSelect: (VehicleModelEntity) -> Unit
) {
    // Forcing Rtl for this subtree makes Start mean the right edge, so the title lines up on the
    // right whatever the device's layout direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole full-width 48dp row takes the tap, not only the title text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .noRippleClickable {
                        // Only the entity is passed on; what a selection does is left to the
                        // caller.
                        onItemSelect(item)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Model Name
                RTLText(
                    text = item.title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically),
                    color = LocalColors.current.iBlack,
                    style = LocalTypography.current.carVehicleTextStyle
                )
            }
            // The divider sits inside the column's 20dp horizontal padding, so it is inset on both
            // sides like the title.
            Divider(
                color = LocalColors.current.iGreyLightest,
                thickness = 1.dp,
            )
        }
    }
}

/**
 * The BoxScope receiver means this can only be called inside a Box. The sheet lists the selected
 * brand's models: a header, a search field bound to the view model's query, a row for the chosen
 * brand with a back action, and a body chosen by uiState.state. It stays in a BottomSheetTemplate
 * that isVisible and onOutsidePressed control.
 */
@Composable
fun BoxScope.VehicleModelSheet(
    vehicleViewModel: VehicleViewModel,
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    selectedVehicle: (VehicleModelEntity) -> Unit,
    onBackPressed: () -> Unit
) {
    // collectAsState returns a State. Reading .value below makes the sheet recompose whenever the
    // view model emits a new state.
    val uiState = vehicleViewModel.uiState.collectAsState()
    // The search field shows whatever text the view model holds. Edits go through the closure
    // built from vehicleViewModel, not through local state.
    val searchQueryState = vehicleViewModel.searchQueryText.collectAsState()

    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed
    ) {
        // requiredHeightIn keeps the sheet between 400dp and 600dp even against its parent's
        // constraints, so a short loading or error body does not shrink it and a long list does
        // not grow past 600dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .requiredHeightIn(400.dp, 600.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Closing from the header calls the same onOutsidePressed as a tap outside the sheet.
            CustomBottomSheetHeader(
                title = "مدل خودرو",
                onClosePressed = onOutsidePressed
            )

            CustomBottomSearchHeader(
                value = searchQueryState.value,
                onValueChange = VehicleModelSheetVehicleModelSheetClosure1x1x1(vehicleViewModel),
                searchBoxTitle = "مدل خودروی خود را انتخاب کنید",
                placeHolderTitle = "جستجوی مدل"
            )

            // The brand's title comes from the second component of selectedBrand. When no brand is
            // selected, orEmpty turns the null into an empty string, so the row still shows with
            // no title.
            SelectedBrandItem(
                selectedBrand = uiState.value.selectedBrand?.second?.title.orEmpty(),
                onBackPressed = VehicleModelSheetVehicleModelSheetClosure1x1x2x1(onBackPressed)
            )

            // Only the body below the brand row depends on the state. Empty draws nothing there,
            // so the sheet shows just its header, search field and brand row.
            when (uiState.value.state) {
                is UiState.Loading -> {
                    // fillMaxSize inside the height-bounded column centres the indicator in the
                    // space left under the brand row.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomLoading()
                    }
                }

                is UiState.Success -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The list's content is built from the State object itself rather than its
                        // value, together with selectedVehicle, onOutsidePressed and 0.
                        LazyColumn(
                            content = VehicleModelSheetVehicleModelSheetClosure1x1x4x1x1(
                                uiState, selectedVehicle, onOutsidePressed, 0
                            )
                        )
                    }
                }

                is UiState.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The retry click is built from vehicleViewModel, and the button's text
                        // uses the error colour.
                        CustomTextButton(
                            onClick = VehicleModelSheetVehicleModelSheetClosure1x1x5x1(vehicleViewModel),
                            text = "تلاش مجدد",
                            textColor = LocalColors.current.iErrorColor
                        )
                    }
                }

                is UiState.Empty -> {
                }
            }
        }
    }
}

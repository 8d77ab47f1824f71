/*
 * Renders a bottom sheet in which the user searches for and picks a vehicle brand, driven entirely
 * by a VehicleViewModel. VehicleBrandSheet collects the view model's uiState and searchQueryText
 * flows, shows a fixed header and a search field, then switches on the loaded state to show a
 * spinner, the brand list, a retry button or nothing. Each brand row is drawn by VehicleBrandItem,
 * which reports taps back through a callback that the sheet forwards to onBrandSelectionChange.
 * The sheet's visibility and dismissal are owned by the caller through isVisible and
 * onOutsidePressed.
 */
package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.NetworkImage
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity
import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel

@Composable
fun VehicleBrandItem(
    item: VehicleBrandEntity,
    onItemSelect: (VehicleBrandEntity) -> Unit
) {
    // Forcing right-to-left here makes Start mean the right edge, so the logo and title line up
    // from the right whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole 48dp row is the tap target, not just the text, and it gives no ripple
            // feedback.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .noRippleClickable {
                        // The row's own item is passed back, so the caller never has to look the
                        // brand up by index.
                        onItemSelect(item)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Logo
                item.logo?.let {
                    // The spacer sits inside the let block, so a brand with a null logo gets no
                    // empty gap and its title starts at the row edge.
                    NetworkImage(
                        url = it,
                        modifier = Modifier
                            .requiredSize(20.dp),
                        imageModifier = Modifier
                            .size(28.dp),
                        errorIconModifier = Modifier
                            .requiredSize(18.dp)
                    )
                    // Keeps a 12dp gap between logo and title only when a logo was drawn.
                    Spacer(modifier = Modifier.width(12.dp))
                }

                // Brand Name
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
            // Drawn after the row in the same column, so every item, including the last, ends with
            // a 1dp line.
            Divider(
                color = LocalColors.current.iGreyLightest,
                thickness = 1.dp,
            )
        }
    }
}

@Composable
fun BoxScope.VehicleBrandSheet(
    vehicleViewModel: VehicleViewModel,
    isVisible: Boolean,
    onOutsidePressed: () -> Unit
) {
    // Collecting both flows as state makes the sheet recompose whenever the loading state or the
    // query text changes.
    val uiState = vehicleViewModel.uiState.collectAsState()
    val searchQueryState = vehicleViewModel.searchQueryText.collectAsState()

    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed
    ) {
        // requiredHeightIn holds the content between 400dp and 600dp even if the parent offers
        // less or more, so the sheet keeps a stable height while the state switches between
        // loading, list and error.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .requiredHeightIn(400.dp, 600.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Closing from the header uses the same callback as tapping outside, so both paths
            // dismiss the sheet the same way.
            CustomBottomSheetHeader(
                title = "برند خودرو",
                onClosePressed = onOutsidePressed
            )

            CustomBottomSearchHeader(
                value = searchQueryState.value,
                onValueChange = VehicleBrandSheetVehicleBrandSheetClosure1x1x1(vehicleViewModel),
                searchBoxTitle = "برند خودروی خود را انتخاب کنید",
                placeHolderTitle = "جستجوی برند"
            )

            // Binding the state here makes the when exhaustive over the UiState cases; Empty draws
            // nothing, leaving only the headers visible.
            when (val state = uiState.value.state) {
                is UiState.Loading -> {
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
                        LazyColumn {
                            // A null payload or a null brand list both become an empty list, so
                            // the LazyColumn simply shows no rows instead of failing.
                            items(uiState.value.state.value?.vehicleBrands.orEmpty()) { brand ->
                                VehicleBrandItem(brand) {
                                    // Selection is handed to the view model; this sheet does not
                                    // close itself, so hiding it after a pick depends on the
                                    // caller updating isVisible.
                                    vehicleViewModel.onBrandSelectionChange(it)
                                }
                            }
                        }
                    }
                }

                is UiState.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Retry re-runs the search with the current query text, turning a blank
                        // query into null so it is sent the same way as having no search at all.
                        CustomTextButton(
                            onClick = { vehicleViewModel.searchQuery(vehicleViewModel.searchQueryText.value.ifBlank { null }) },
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

/*
 * Builds the car-debts screen from DebtsViewModel's uiState: a scaffold with a header, a
 * swipe-to-refresh body and a bottom surface, with sheets and a dialog layered above it. Every
 * user action goes to the view model, which updates uiState. Collecting that state recomposes the
 * screen, so whether each sheet is shown is read from state rather than kept locally. Tapping a
 * debt item builds a DebtDetailData from the selected car and the debts map, and the view model
 * uses it to open the detail sheet.
 */
package ir.dorbenor.debts.presentation.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debts.presentation.widget.debt.ConfirmOrUpdateCarInfoSheet
import ir.dorbenor.debts.presentation.widget.debt.PolicePenaltyWarningDialog
import ir.dorbenor.debts.presentation.widget.debtDetail.DebtDetailSheet
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet

/**
 * The Scaffold's content lambda ignores its padding parameter, so this lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun DebtsScreen(
    debtsViewModel: DebtsViewModel = hiltViewModel(),
    navController: NavController,
    onNavigateToWebView: (url: String, pageTitle: String) -> Unit,
    onNavigateToScreen: (event: String) -> Unit,
    onBack: () -> Unit,
    filterTypes: List<String>? = null,
    carId : String ?= null,
    secret : String? = null
) {

    // The State object is kept as well as its delegated value because uiState itself is passed to
    // the DebtsScreenDebtsScreenClosure2x2x1x2 and DebtsScreenDebtsScreenClosure2x2x1x4 calls.
    val uiState = debtsViewModel.uiState.collectAsState()
    val state by uiState
    // Each back press closes at most one overlay, checked in this order: car selection sheet, then
    // debt detail sheet, then the confirm/update car info sheet. Only when none is open does it
    // navigate up. The header's back button calls onBack instead, so it does not go through these
    // checks.
    BackHandler {
        when{
            state.isCarSelectionSheetVisible -> debtsViewModel.toggleCarSelectionSheetVisibility()
            // For both pair-shaped sheet states, second is the visibility flag that the sheets
            // below are given.
            state.debtDetailSheetState.second -> debtsViewModel.toggleDebtDetailVisibility()
            state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.second -> debtsViewModel.toggleConfirmOrUpdateCarInfoSheetVisibility(null)
            else -> navController.navigateUp()
        }
    }
    ConfigStatusBar(true)

    val onLicenseSelectorPressed = {
        debtsViewModel.toggleCarSelectionSheetVisibility()
    }

    // Uses !! throughout, so it may run only after the selected car, its debts and the debtsMap
    // entry for that debt type are loaded; otherwise it throws a NullPointerException. The index
    // picks the title and type from the car's debts, and the type selects the detail list. The
    // pair's first value is passed on as the selected count and its second as the selected price,
    // so a pair (2, 500) opens the sheet showing 2 items and 500.
    val onDebtItemPressed = { index: Int ->
        val title = state.carsInfo.first!!.debts!![index].title
        val debtType = state.carsInfo.first!!.debts!![index].type
        val list = state.debtsMap[debtType]!!.detailList
        val status = debtsViewModel.evaluateIndeterminateCheckboxStatus(list)
        val p = debtsViewModel.getCountAndPriceOfSelectedDebtDetailsItems(list)
        val num = p.first
        val price = p.second
        val data = DebtDetailData(title, list, debtType, status, num, price)
        debtsViewModel.toggleDebtDetailVisibility(data)
    }

    // Every debt of the car is an item (an item not in filterTypes shows nothing); before the car is loaded, none
    val debtListCount = state.carsInfo.first?.debts?.size ?: 0

    // Bottom-aligned so the sheets drawn after the Scaffold sit above it, anchored to the bottom
    // edge.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CustomHeader(title = "پرداخت عوارض خودرو", onBackPressed = onBack)
            },
            backgroundColor = LocalColors.current.iBackgroundColorLight
        ) {

            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {

                // The refresh indicator follows state.isRefreshing; the view model's refresh flag
                // decides when the spinner stops.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = state.isRefreshing),
                    onRefresh = DebtsScreenDebtsScreenClosure2x2x1x1(debtsViewModel),
                    indicator = `ComposableSingletons$DebtsScreenKt`.refreshIndicator,
                    content = { DebtsScreenDebtsScreenClosure2x2x1x2(
                        debtListCount,
                        uiState,
                        onLicenseSelectorPressed,
                        filterTypes,
                        onDebtItemPressed,
                        debtsViewModel
                    )() }
                )

                val whiteColor = LocalColors.current.iWhite
                // Pinned to the bottom over the list with a transparent color, so only what the
                // drawWithCache block draws shows behind its content.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .drawWithCache(
                            // The draw block is rebuilt only when the white color changes
                            remember(whiteColor) { DebtsScreenDebtsScreenClosure2x2x1x3x1(whiteColor) }
                        ),
                    color = Color.Transparent,
                    content = { DebtsScreenDebtsScreenClosure2x2x1x4(uiState, debtsViewModel, onNavigateToScreen)() }
                )
            }
        }


        // All values come from debtDetailSheetState.first, which can be null while the sheet is
        // closed. In that case the count falls back to "0", the price to 0, and the debtsMap
        // lookup by a null type gives null.
        DebtDetailSheet(
            visible = state.debtDetailSheetState.second,
            title = state.debtDetailSheetState.first?.title,
            debtState = state.debtsMap[state.debtDetailSheetState.first?.type],
            type = state.debtDetailSheetState.first?.type ,
            penaltyImageDialogState = state.penaltyImageDialogState,
            selectedItemsCount = "${state.debtDetailSheetState.first?.selectedItemsCount?:0}",
            selectedItemsPrice = state.debtDetailSheetState.first?.selectedItemsPrice ?:0 ,
            status = state.debtDetailSheetState.first?.selectAllCheckboxStatus,
            currencyFormatted = debtsViewModel.getCurrencyFormatted(),
            formatPrice = debtsViewModel::formatPrice,
            onExpandMore = { debtsViewModel.toggleDebtDetailVisibility() },
            onItemCheckBoxPressed = { debtType, debtDetailId ->
                debtsViewModel.onDebtDetailExpandMorePressed(debtType, debtDetailId)
            },
            onItemCheckBoxPressedWithStatus = { debtType, debtDetailId, isChecked ->
                debtsViewModel.onDebtDetailItemCheckBoxPressed(debtType, debtDetailId, isChecked)
            },
            onDebtDetailClose = { debtsViewModel.toggleDebtDetailVisibility() },
            onSelectAllPressed = { debtType, indeterminateStatus ->
                debtsViewModel.onDebtDetailSheetSelectAllPressed(debtType, indeterminateStatus)
            })

        // The car, debt type, masked fields and error code all come from the pair's first value.
        // The error code is read from the debtsMap entry for that same debt type.
        ConfirmOrUpdateCarInfoSheet(
            isVisible = state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.second,
            onButtonPressed = { mode, debtType, vin, nationalCode ->
                debtsViewModel.onConfirmOrUpdateCarInfoSheetButtonPressed(mode, debtType, vin, nationalCode)
            },
            onOutsidePressed = { debtsViewModel.toggleConfirmOrUpdateCarInfoSheetVisibility(state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first) },
            car = state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.car,
            debtType = state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.debtType,
            maskedVin = state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.maskedVin,
            maskedNationalCode = state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.maskedNationalCode,
            errorCode = state.debtsMap[state.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.debtType]?.info?.error?.errorCode
        )

        // Shown only once a car is chosen and the car list loaded successfully; the cast below
        // depends on this check.
        if (state.carsInfo.first != null && state.carsInfo.second is DataResult.Success)
            CarSelectionSheet(
                car = state.carsInfo.first!!,
                cars = (state.carsInfo.second as DataResult.Success<List<Car>>).value,
                isVisible = state.isCarSelectionSheetVisible,
                onOutsidePressed = debtsViewModel::toggleCarSelectionSheetVisibility,
                onCarChose = { debtsViewModel.storeCurrentCarId(it.id!!) },
                isCrudEnabled = false
            )


        // Composed only while the flag is set; dismissing clears the flag in the view model, which
        // removes the dialog on the next recomposition.
        if (state.isPolicePenaltyWarningDialogVisible)
            PolicePenaltyWarningDialog(onDismiss = { debtsViewModel.setPolicePenaltyWarningDialogVisibility(false) })
    }
}

/*
 * Builds the scrolling body of the add-service screen as a composable lambda that takes
 * PaddingValues, so it fits a slot of that shape. The lambda lays out one LazyColumn tied to the
 * given listState. It hands the list items to AddServiceScreenAddServiceContentClosure4x2x2x1,
 * which receives every other argument unchanged: UI state, view model, focus requesters, keyboard,
 * scope and bring-into-view requester.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The function itself is not composable. It only captures its arguments and returns the composable
 * lambda, so each call makes a new lambda. In the modifier chain, fillMaxSize comes first, then a
 * fixed 16 dp padding, then imePadding. imePadding adds bottom space while the software keyboard
 * is showing, so fields near the end of the list stay above it.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
fun AddServiceScreenAddServiceContentClosure4x2x2(
    listState: LazyListState,
    uiState: State<AddServiceUiState>,
    serviceId: String?,
    keyboard: SoftwareKeyboardController?,
    viewModel: AddServiceViewModel,
    selectedServices: State<List<Pair<String, Boolean>>>,
    mileageRequester: FocusRequester,
    descriptionRequester: FocusRequester,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    boxScope: BoxScope,
    focusManager: FocusManager
): @Composable (PaddingValues) -> Unit = { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(16.dp).imePadding(),
            state = listState,
            content = AddServiceScreenAddServiceContentClosure4x2x2x1(
                uiState,
                serviceId,
                keyboard,
                viewModel,
                selectedServices,
                mileageRequester,
                descriptionRequester,
                scope,
                bringIntoViewRequester,
                boxScope,
                focusManager
            )
        )
}

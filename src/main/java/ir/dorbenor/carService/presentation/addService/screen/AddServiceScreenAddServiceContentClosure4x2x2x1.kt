/*
 * Returns a LazyListScope builder that adds the service form as six items in a fixed order, all
 * sharing uiState and the view model. Only the mileage item receives the focus requesters, the
 * coroutine scope and the bring-into-view requester. The description field at the end holds
 * descriptionRequester, so focus can be handed to it from the mileage row.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.core.presentation.widget.TextInput
import kotlinx.coroutines.CoroutineScope

// Missing from the first commit, written from its caller: the form's rows (car, service date, service types,
// mileage, reminder option, description), each from the closure or item the first commit has for it.
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
fun AddServiceScreenAddServiceContentClosure4x2x2x1(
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
): LazyListScope.() -> Unit = {
    item(content = AddServiceScreenAddServiceContentClosure4x2x2x1x1(serviceId, keyboard, viewModel, uiState))
    item { AddServiceItemContent(keyboard!!, viewModel, uiState) }
    item(content = AddServiceItemContent(viewModel, selectedServices, keyboard))
    item(content = MileageItem(uiState, mileageRequester, descriptionRequester, scope, bringIntoViewRequester, viewModel))
    item(content = RemindOptionItem(keyboard, viewModel, uiState))
    item {
        // Shows an empty string while there is no current service. Each edit copies the current
        // service with the new description; if none exists yet, it creates a fresh CarServiceModel
        // holding only that description. Because this is the form's last input, Done clears focus
        // instead of moving to another field.
        TextInput(
            value = uiState.value.currentService.value?.description.orEmpty(),
            onValueChange = {
                viewModel.updateServiceDetail(
                    uiState.value.currentService.value?.copy(description = it) ?: CarServiceModel(description = it)
                )
            },
            modifier = Modifier.padding(top = 16.dp, bottom = 96.dp).focusRequester(descriptionRequester),
            label = DescriptionLabelContent,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
    }
}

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

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
class AddServiceScreenAddServiceContentClosure4x2x2(
    private val listState: LazyListState,
    private val uiState: State<AddServiceUiState>,
    private val serviceId: String?,
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: AddServiceViewModel,
    private val selectedServices: State<List<Pair<String, Boolean>>>,
    private val mileageRequester: FocusRequester,
    private val descriptionRequester: FocusRequester,
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val boxScope: BoxScope,
    private val focusManager: FocusManager
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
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
}

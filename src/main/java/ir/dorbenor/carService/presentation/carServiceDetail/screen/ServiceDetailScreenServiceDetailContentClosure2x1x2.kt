/*
 * Returns the body lambda that a scaffold calls with its padding. Each time it runs, it reads the
 * current service state and picks one of three views: the loading indicator, nothing, or a lazy
 * list. The list's content is built by ServiceDetailScreenServiceDetailContentClosure2x1x2x1x1
 * from the same State object, so the list reads the newest state itself.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailUiState
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading

// Scaffold body: a loading indicator while the service is fetched, the service list once it has arrived.
fun ServiceDetailScreenServiceDetailContentClosure2x1x2(
    uiState: State<ServiceDetailUiState>,
    scope: BoxScope,
    changed: Int
): @Composable (PaddingValues) -> Unit = { paddingValues ->
        val currentService = uiState.value.service

        if (currentService == UiState.Empty || currentService == UiState.Loading) {

            // Empty counts as loading, so the indicator shows from creation until the view model
            // emits a result.
            CustomLoading()

        } else if (currentService is UiState.Error) {
            // nothing is shown for an error

        } else if (currentService is UiState.Success) {

            // The list gets 16dp of fixed padding, and imePadding adds inset padding while the
            // keyboard is open.
            val modifier2 = Modifier.Companion.fillMaxSize()
                .padding(16.dp)
                .imePadding()

            LazyColumn(
                modifier = modifier2,
                content = remember(uiState, scope) {
                    // The content lambda is remembered, keyed on uiState and scope, so it is
                    // reused across recompositions. It gets the State rather than a value, so it
                    // still sees updates.
                    ServiceDetailScreenServiceDetailContentClosure2x1x2x1x1(uiState, scope)
                },
                userScrollEnabled = true
            )

        }
}

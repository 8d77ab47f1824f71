/*
 * Builds one lazy-list item as a composable lambda: a full-width box with 16dp top padding that
 * holds a 48dp-tall row. The row's modifier is extended through `composed` with a factory built
 * from the service id, keyboard controller and view model. The row's children come from a content
 * lambda built from the UI state. That content is wrapped so it always lays out left-to-right.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel

/**
 * The returned lambda only captures the four parameters, and it builds nothing until Compose
 * invokes it for the item. The UI state is passed on as the State object itself, not as its
 * current value.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun AddServiceScreenAddServiceContentClosure4x2x2x1x1(
    serviceId: String?,
    keyboard: SoftwareKeyboardController?,
    viewModel: AddServiceViewModel,
    uiState: State<AddServiceUiState>
): @Composable (LazyItemScope) -> Unit = { scope ->

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // `composed` delays creating the modifier until the row is composed, so its factory
            // may call composable functions such as `remember` separately for each place it is
            // used. `SpaceBetween` puts the first and last children against opposite edges of the
            // row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .composed(
                        factory = AddServiceScreenAddServiceContentInvokeLambda2InlinedNoRippleClickableClosure4x2x2x1x1x1(
                            serviceId,
                            keyboard,
                            viewModel
                        )
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The row content is always laid out left-to-right
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                    content = AddServiceScreenAddServiceContentClosure4x2x2x1x1x1x2x1(uiState)
                )
            }
        }
}

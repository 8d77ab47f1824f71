/*
 * Builds the service-picker item for a lazy list in two forms. The first returns a composable
 * lambda that draws a bordered, clickable box: ServiceTypeSample with the picked services once any
 * exist, otherwise a fixed icon-and-label placeholder row. Its click handling comes from the
 * composed modifier factory built from the view model. The second, a composable LazyItemScope
 * extension, wraps AddServiceRowContent in a fixed-height bordered Surface and passes its
 * keyboard, view model and UI state straight through.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Garage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

import kotlin.Pair
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Surface
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState

internal fun AddServiceItemContent(
    viewModel: AddServiceViewModel,
    selectedServices: State<List<Pair<String, Boolean>>>,
    keyboard: SoftwareKeyboardController?
): @Composable (LazyItemScope) -> Unit = { p1 ->
        val itemModifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .padding(top = 24.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, LocalColors.current.iGreyLight, RoundedCornerShape(12.dp))
            .composed(
                factory = AddServiceScreenAddServiceContentInvokeInlinedNoRippleClickableClosure4x2x2x1x2x1(viewModel)
            )
        Box(
            modifier = itemModifier
        ) {
            // Reading selectedServices.value during composition makes this box recompose when that
            // State changes, switching between the two branches.
            when {
                // Only an empty list shows the placeholder; any non-empty list goes to
                // ServiceTypeSample, even if every Boolean in it is false.
                selectedServices.value.isNotEmpty() -> {
                    ServiceTypeSample(
                        selectedServices.value,
                        AddServiceScreenAddServiceContentClosure4x2x2x1x2x2x1(keyboard, viewModel)
                    )
                }
                else -> {
                    // The 1:8:1 weights split the width left after the 8dp side padding. For a
                    // 300dp box that leaves 284dp: each icon gets 28.4dp and the label gets
                    // 227.2dp, which includes its own 8dp start padding.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 8.dp)
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.weight(1f),
                            imageVector = Icons.Filled.Garage,
                            contentDescription = "service_type_drop_down",
                            tint = LocalColors.current.iGreyLight
                        )
                        RTLText(
                            text = "انتخاب سرویس",
                            modifier = Modifier
                                .weight(8f)
                                .padding(start = 8.dp),
                            color = LocalColors.current.iGreyLight
                        )
                        Icon(
                            modifier = Modifier.weight(1f),
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = "service_type_drop_down",
                            tint = LocalColors.current.iGreyLight
                        )
                    }
                }
            }
        }
}

@Composable
internal fun LazyItemScope.AddServiceItemContent(
    keyboard: SoftwareKeyboardController,
    viewModel: AddServiceViewModel,
    uiState: State<AddServiceUiState>,
) {
    // The 16dp top padding comes before requiredHeight, so the item takes 72dp in total while the
    // bordered Surface stays at exactly 56dp, whatever constraints the list gives it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .requiredHeight(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = LocalColors.current.iGreyLight,
                shape = RoundedCornerShape(12.dp)
            ),
    ) {
        // The Surface adds no content of its own; the row receives the caller's keyboard, view
        // model and state unchanged.
        AddServiceRowContent(keyboard, viewModel, uiState)

    }
}

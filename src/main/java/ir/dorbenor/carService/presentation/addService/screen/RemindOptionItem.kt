/*
 * Returns a lazy-list item that renders a bordered, fixed-height row acting as a button for the
 * reminder options. Tapping the row hides the software keyboard and then calls
 * toggleRemindSheetVisibility on the view model. The icon tint, the label text and the label
 * colour all depend on whether remindOptions holds a non-null first value. When it does, that
 * value's text is shown in black; otherwise a fixed grey fallback label is shown.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

@OptIn(ExperimentalComposeUiApi::class)
internal fun RemindOptionItem(
    keyboard: SoftwareKeyboardController?,
    viewModel: AddServiceViewModel,
    uiState: State<AddServiceUiState>
): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .requiredHeight(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(width = 1.dp, color = LocalColors.current.iGreyLight, shape = RoundedCornerShape(12.dp)),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp)
                    // Click without a ripple
                    .composed {
                        // composed gives the modifier a composition context, so remember keeps one
                        // MutableInteractionSource across recompositions. Passing indication =
                        // null drops the visual feedback.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The keyboard is dismissed before the sheet is toggled. A null
                            // controller makes this step a no-op.
                            keyboard?.hide()
                            viewModel.toggleRemindSheetVisibility()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights of 1f and 9f split the row's width after padding, giving the icon one
                // tenth and the label nine tenths.
                Icon(
                    imageVector = Icons.Filled.DateRange,
                    contentDescription = "service_type_drop_down",
                    modifier = Modifier.weight(1f),
                    tint = if (uiState.value.remindOptions.value?.first != null) {
                        LocalColors.current.iBlack
                    } else LocalColors.current.iGreyLight
                )
                // The label shows the selected option's value. If remindOptions or its first
                // element is null, the elvis operator falls back to the fixed string.
                RTLText(
                    text = uiState.value.remindOptions.value?.first?.value
                        ?: "\u062a\u0627\u0631\u06cc\u062e \u0627\u0639\u0644\u0627\u0646 \u0633\u0631\u0648\u06cc\u0633(\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
                    modifier = Modifier
                        .weight(9f)
                        .padding(start = 8.dp),
                    color = if (uiState.value.remindOptions.value?.first != null) {
                        LocalColors.current.iBlack
                    } else LocalColors.current.iGreyLight
                )
            }
        }
    )
}

package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.core.theme.LocalColors

@Composable
internal fun LazyItemScope.AddServiceItemContent(
    keyboard: SoftwareKeyboardController,
    viewModel: AddServiceViewModel,
    uiState: State<AddServiceUiState>,
) {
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
        AddServiceRowContent(keyboard, viewModel, uiState)

    }
}

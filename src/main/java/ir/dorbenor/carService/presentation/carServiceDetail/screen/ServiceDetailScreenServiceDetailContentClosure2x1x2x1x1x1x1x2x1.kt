/*
 * Supplies a composable lambda that shows the service's license plate in the medium, minimal style
 * inside a row.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailUiState
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent

/**
 * The row scope is passed in so that weight(1.3f) can be applied. If the service or its license is
 * null, a fixed fallback string is shown instead.
 */
internal fun ServiceDetailScreenServiceDetailContentClosure2x1x2x1x1x1x1x2x1(
    uiState: State<ServiceDetailUiState>,
    scope: RowScope,
): @Composable () -> Unit = {
        LicenseComponent(
            license = uiState.value.service.value?.license ?: "752912218",
            modifier = scope.run { Modifier.weight(1.3f) },
            size = LicenseSize.Medium,
            style = LicenseStyle.Minimal,
        )
}

package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailUiState
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent

internal class ServiceDetailScreenServiceDetailContentClosure2x1x2x1x1x1x1x2x1(
    private val uiState: State<ServiceDetailUiState>,
    private val scope: RowScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LicenseComponent(
            licenseNumber = uiState.value.service.value?.license ?: "752912218",
            modifier = scope.run { Modifier.weight(1.3f) },
            size = LicenseSize.Medium,
            licenseStyle = LicenseStyle.Minimal,
        )
    }
}

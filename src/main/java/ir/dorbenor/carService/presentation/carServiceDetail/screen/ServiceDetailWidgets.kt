package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors

// The service detail's divider and spacer between its rows (missing from the first commit).
@Composable
fun AGDivider() {
    Divider(color = LocalColors.current.iGreyLight, thickness = 1.dp)
}

@Composable
fun SimpleSpacer() {
    Spacer(Modifier.height(16.dp))
}

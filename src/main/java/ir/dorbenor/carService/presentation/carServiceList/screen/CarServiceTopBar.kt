package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.CustomHeader

// The service log's header (missing from the first commit; CarServiceHeaderLambda holds the same header).
@Composable
fun CarServiceTopBar(onNavigateUp: () -> Unit) {
    CustomHeader(title = "سرویس\u200cهای خودرو", onBackPressed = onNavigateUp)
}

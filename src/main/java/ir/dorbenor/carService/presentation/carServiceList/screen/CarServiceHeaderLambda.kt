/*
 * Renders the shared CustomHeader with a fixed Persian title, and passes
 * CarServiceHeaderBackLambda, built from the same NavController, as the back-press action.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.widget.CustomHeader

internal class CarServiceHeaderLambda(private val navController: NavController) {

    @Composable
    operator fun invoke() {
        CustomHeader(
            title = "سرویس\u200cهای خودرو",
            onBackPressed = CarServiceHeaderBackLambda(navController)
        )
    }
}

/*
 * Wraps the car service header in an 8 dp elevated Surface coloured with the theme's iWhite,
 * creating and immediately invoking a header object on each composition.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.dorbenor.core.theme.LocalColors

internal class CarServiceSurfaceLambda(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        Surface(
            color = LocalColors.current.iWhite,
            elevation = 8.dp
        ) {
            CarServiceHeaderLambda(navController)()
        }
    }
}

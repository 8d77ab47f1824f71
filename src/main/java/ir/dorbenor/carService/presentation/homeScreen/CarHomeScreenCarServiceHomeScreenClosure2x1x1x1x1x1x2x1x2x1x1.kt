package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Ignores the given height and always yields a fixed negative 40dp offset in pixels
class CarHomeScreenCarServiceHomeScreenClosure2x1x1x1x1x1x2x1x2x1x1(private val density: Density) : (Int) -> Int {
    /**
     * At density 2.0, 40dp rounds to 80px, so this returns -80.
     */
    override fun invoke(fullHeight: Int): Int = -with(density) { 40.dp.roundToPx() }
}

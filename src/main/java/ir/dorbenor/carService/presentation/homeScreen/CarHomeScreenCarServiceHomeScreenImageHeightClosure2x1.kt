/*
 * Supplies a fixed height of 24 dp whenever it is invoked.
 */
package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.ui.unit.Dp

object CarHomeScreenCarServiceHomeScreenImageHeightClosure2x1 : () -> Dp {
    override fun invoke(): Dp = Dp(24f)
}

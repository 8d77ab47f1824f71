/*
 * Singleton composable that renders a fixed right-to-left text label for the car owner's national
 * ID field.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText

object ComposableSingletonsFirstTabContentKtClosure {
    @Composable
    operator fun invoke() {
        RTLText("شماره ملی مالک خودرو")
    }
}
